/*
 * Builds the collections list screen: a title bar, a scrolling list of collection buttons and an
 * ad slot when ads are enabled, with a purchase dialog overlaid while showDialog is true.
 * showDialog is shared with CollectionListItem, whose buttons receive it through
 * CollectionSelectAction. A DisposableEffect ties an AnalyticsLifecycleObserver of kind 0 to the
 * current lifecycle owner.
 */
package app.onboarding

import utils.JsonUtils
import cache.TacohoCache
import androidx.activity.compose.BackHandler
import org.landato.mansionhouse.tacohoAtacoho

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import app.core.ComponentFactory
import app.ui.onboarding.AdSlot
import app.ui.onboarding.OnboardingBackground
import app.ui.onboarding.OnboardingScreen
import app.ui.onboarding.titleBar
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.R
import org.landato.mansionhouse.tacohomodel.tacohoData

@Composable
fun Content(activity: MainActivity) {

    // remember keeps the flag across recompositions; setting it to true recomposes the screen and
    // shows the dialog.
    val showDialog = remember { mutableStateOf(false) }

    OnboardingBackground()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val title = stringResource(R.string.modsListPageTitle)
        titleBar(activity, title)

        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(0.9f),
            content = {
                item {
                    CollectionListItem(activity, showDialog)
                }
            }
        )

        // Same lazy load as in CollectionListItem, so the ad check below reads filled cache data.
        if (TacohoCache.data == null) {

            val sharedPrefs = activity.getSharedPreferences("", Context.MODE_PRIVATE)

            val DATA = sharedPrefs.getString("tacoho_DATA", "")
            TacohoCache.data = JsonUtils.fromJson(DATA, tacohoData::class.java)
        }

        if (ComponentFactory.isAdsEnabled(TacohoCache.data)) {

            AdSlot()
        }
    }

    if (showDialog.value) {
        // An empty BackHandler swallows the system back press while the dialog is visible.
        BackHandler { }
        // Both callbacks hide the dialog; the first then shows the banner, the second asks
        // RevenueCat for offerings and hands a successful result to OfferingsHandler.
        OnboardingScreen(activity, tacohoAtacoho.price, {
            showDialog.value = false
            activity.showBanner()
        }, {
            showDialog.value = false
            Purchases.sharedInstance.getOfferingsWith(
                onSuccess = OfferingsHandler(activity)
            )
        })
    }

    // Tracks the page lifecycle while this screen is shown
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = AnalyticsLifecycleObserver(activity, 0)
        lifecycleOwner.lifecycle.addObserver(observer)
        // Returning LifecycleDisposable with kind 0 removes this observer when the owner changes
        // or the screen leaves composition.
        LifecycleDisposable(0, lifecycleOwner, observer)
    }
}
