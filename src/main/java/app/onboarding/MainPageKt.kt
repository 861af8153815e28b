/*
 * Builds the "more" screen: a title bar, a scrolling list of cards and option items, an optional
 * placeholder below the list, and page tracking tied to the lifecycle. Each ItemCard shows a
 * cropped image, a title and a description from resource ids, plus a bordered button that opens
 * the developer's store page through onlyDeveloperSite. MoreScreen fills the shared TacohoCache
 * from stored JSON when it is empty. It then asks ComponentFactory whether ads are enabled, and
 * that answer decides whether the placeholder appears. A PageLifecycleObserver with TRACK_MORE is
 * registered on the current lifecycle owner, and TypedDisposable removes it when the effect leaves
 * composition.
 */
package app.onboarding

import app.ui.theme.scaledSp
import utils.JsonUtils
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.R
import org.landato.mansionhouse.tacohomodel.tacohoData
import app.ui.onboarding.OnboardingPlaceholder
import app.ui.onboarding.ContentHeader
import app.core.ComponentFactory
import cache.TacohoCache
import app.ui.theme.ThemeColors
import app.onboarding.PageLifecycleObserver
import app.onboarding.TypedDisposable
import app.onboarding.ModsHeaderContents
import app.onboarding.OptionItemOne
import app.onboarding.OptionItemTwo
import app.onboarding.OptionItemThree
import app.onboarding.OptionItemFour
import app.onboarding.OptionItemFive
import app.ui.onboarding.titleBar

/**
 * Takes resource ids, not values: image must be a drawable id, and title and description must be
 * string ids resolved with stringResource. The activity is used only by the button.
 */
@Composable
fun ItemCard(
    activity: MainActivity,
    image: Int,
    title: Int,
    description: Int
) {
    Row(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Size and then clip crop the image to a 70dp rounded square. A null contentDescription
        // leaves the image out of accessibility.
        Image(
            painter = painterResource(id = image),
            contentDescription = null,
            modifier = Modifier
                .size(70.dp)
                .clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.Crop,
        )


        Spacer(modifier = Modifier.width(10.dp))

        // fillMaxWidth takes the rest of the Row after the 70dp image and the 10dp spacer.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(title),
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFFFFFFF),
                fontSize = scaledSp(18),
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Bold,
                fontFamily = ThemeColors.fontFamily,
                textAlign = TextAlign.Start

            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(description),
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFFFFFFF),
                fontSize = scaledSp(14),
                fontStyle = FontStyle.Normal,
                fontFamily = ThemeColors.fontFamily,
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.height(10.dp))

            DeveloperLinkButton(activity)

            // This bottom spacer separates consecutive cards in the list.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}


@Composable
fun DeveloperLinkButton(
    activity: MainActivity
) {
    // Modifier order matters here. Clip comes before clickable, so the ripple is rounded.
    // Clickable comes before height and padding, so the whole 45dp box reacts to taps, padding
    // included.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .border(
                width = 2.dp,
                color = Color(0xFFFFFFFF),
                shape = RoundedCornerShape(10.dp)
            )
            .clickable {
                // MainActivity is passed as the Context that starts the store or browser intent.
                onlyDeveloperSite(activity)
            }
            .height(45.dp)
            .padding(10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.only_developer_site),
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFFFFFFFF),
            fontSize = scaledSp(14),
            fontFamily = ThemeColors.fontFamily,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}


// Numeric ids open the developer page, other values the dev page or a direct link
private fun onlyDeveloperSite(context: Context) {
    val developerId = context.getString(R.string.developer_id)
    try {
        // The parsed value is discarded, because the call only tests whether the id is a whole
        // number. Values outside the Int range also throw and take the non-numeric path.
        developerId.toInt()
    } catch (e: Exception) {
        // Matches both http and https, so a full profile URL is opened as it is.
        if (developerId.startsWith("http")) {
            context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(developerId)))
            return
        }
        try {
            context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("market://dev?id=$developerId")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/dev?id=$developerId")
                )
            )
        }
        // Returns so that the numeric branch below does not also run.
        return
    }
    try {
        context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("market://developer?id=$developerId")))
    } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(
                "android.intent.action.VIEW",
                Uri.parse("https://play.google.com/store/apps/developer?id=$developerId")
            )
        )
    }
}


@Composable
fun MoreScreen(activity: MainActivity) {

    // Emitted before and outside the Column, so it lands in whatever layout calls MoreScreen, not
    // inside the column.
    ContentHeader()

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        titleBar(activity, stringResource(R.string.more_mod))

        // weight(1f) gives the list all the height left after the title bar, which keeps the
        // placeholder below it on screen.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // The first entry's content comes directly from ModsHeaderContents.headerItem.
            item(content = ModsHeaderContents.headerItem)

            item {
                ItemCard(
                    activity = activity,
                    image = R.drawable.ic_modpage_joker,
                    title = R.string.modsidebutton_title,
                    description = R.string.modsidebutton_description
                )
            }

            item {
                ItemCard(
                    activity = activity,
                    image = R.drawable.ic_modpage_warp,
                    title = R.string.warptools_title,
                    description = R.string.warptools_description
                )
            }

            item {
                ItemCard(
                    activity = activity,
                    image = R.drawable.ic_modpage_analog_control,
                    title = R.string.digital_gamepad_title,
                    description = R.string.digital_gamepad_description
                )
            }

            item {
                ItemCard(
                    activity = activity,
                    image = R.drawable.ic_modpage_gamepad,
                    title = R.string.cursor_control_title,
                    description = R.string.cursor_control_description
                )
            }

            // Each call's result is invoked with this item's LazyItemScope as its argument.
            item { OptionItemOne(activity)(this) }
            item { OptionItemTwo(activity)(this) }
            item { OptionItemThree(activity)(this) }
            item { OptionItemFour(activity)(this) }
            item { OptionItemFive(activity)(this) }

        }

        val lifecycleOwner = LocalLifecycleOwner.current

        // Only when the shared cache is empty does this read the JSON stored under key tacoho_DATA
        // and parse it into the cache. Later recompositions reuse the cached data, and
        // PageLifecycleObserver makes the same check on resume.
        if (TacohoCache.data == null) {
            val sp = activity.getSharedPreferences("", Context.MODE_PRIVATE)
            val jsonData = sp.getString("tacoho_DATA", "")
            TacohoCache.data = JsonUtils.fromJson(jsonData, tacohoData::class.java)
        }

        // Read on every recomposition; the result only decides whether the placeholder is emitted.
        val isAdsEnabled = ComponentFactory.isAdsEnabled(TacohoCache.data)

        if (isAdsEnabled) {
            OnboardingPlaceholder()
        }

        // The effect is keyed on lifecycleOwner, so a new owner causes TypedDisposable to remove
        // the old observer before a new one is added. A newly added observer also receives the
        // events up to the current state, so ON_CREATE still arrives.
        DisposableEffect(lifecycleOwner) {
            val observer = PageLifecycleObserver(activity, PageLifecycleObserver.TRACK_MORE)
            lifecycleOwner.lifecycle.addObserver(observer)
            TypedDisposable(PageLifecycleObserver.TRACK_MORE, lifecycleOwner, observer)
        }
    }
}
