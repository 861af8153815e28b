/*
 * Renders the options screen: a fixed header, a scrolling settings list and, when the cached data
 * enables ads, a section title at the bottom. A `dialog` flag, handed to SettingsListContent,
 * overlays OnboardingScreen when true; the skins and wallpapers actions here set it when
 * `tacohoAtacoho.loaded` is false. Continuing from that overlay fetches offerings, which flow
 * through OfferingsHandler to a purchase and then PurchaseResultHandler. A lifecycle observer
 * stays attached while the screen is composed.
 */
package app.onboarding

import cache.TacohoCache
import utils.JsonUtils
import app.ui.theme.AppFontFamily
import app.ui.theme.scaledSp
import androidx.activity.compose.BackHandler
import app.core.ComponentFactory

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.R
import org.landato.mansionhouse.tacohomodel.tacohoData
import app.ui.onboarding.OnboardingScreen
import app.ui.onboarding.ScreenSetup
import app.ui.onboarding.SectionTitle

@Composable
fun paywallScreen(activity: MainActivity){
    // Remembered so the flag survives recomposition; it starts false, so the overlay is hidden on
    // entry.
    var dialog=remember{mutableStateOf(false)}
    ScreenSetup()
    Column(Modifier.fillMaxSize()) {
        header()
        // Weight 1 gives the list all height left after the header and the optional section title.
        LazyColumn(Modifier.fillMaxWidth().weight(1f)){
            item{
                SettingsListContent(dialog, activity)
            }
        }
        // The cached app data is read from preferences only once
        if(TacohoCache.data==null) {
            val sp=activity.getSharedPreferences("",0)
            // The parsed object goes into the shared TacohoCache; if parsing yields null, the
            // check above runs again next composition.
            TacohoCache.data = JsonUtils.fromJson(
                sp.getString("tacoho_DATA", ""),
                tacohoData::class.java
            )
        }
        // isAdsEnabled receives the cached value, which can still be null here.
        if(ComponentFactory.isAdsEnabled(TacohoCache.data)){
            SectionTitle()
        }
    }
    if(dialog.value){
        // Back presses are consumed by a no-op, so only the two buttons close the overlay.
        BackHandler(onBack = EmptyAction)
        // Dismissing restores the banner the actions hid; continuing closes the overlay and
        // fetches offerings, whose success starts a purchase.
        OnboardingScreen(activity,
            onBack = { dialog.value=false
            activity.showBanner()
        },
            onContinue = {  dialog.value=false
            Purchases.sharedInstance.getOfferingsWith(onSuccess = OfferingsHandler(activity)) }
        )
    }
    val lifecycleOwner=LocalLifecycleOwner.current
    // Keyed on the owner: the observer is added once per owner and removed on dispose.
    DisposableEffect(lifecycleOwner) {
        val observer=PageLifecycleObserver2(activity, 0)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
/**
 * Fixed 80 dp header row with a cropped 40 dp logo and a bold single-line title that ends in an
 * ellipsis.
 */
@Composable
fun header(){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(Color(0xFF157754), RectangleShape),
        verticalAlignment = Alignment.CenterVertically
    ){
        Spacer(modifier = Modifier.width(20.dp))
        Image(
            painter = painterResource(id = R.drawable.logo),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(5.dp)),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(15.dp))
        Text(
            text = stringResource(id = R.string.options_first_title),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = scaledSp(16),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
        Spacer(modifier = Modifier.width(20.dp))
    }
}
