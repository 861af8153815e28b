/*
 * Builds the premium screen as one full-height column next to a black backdrop: a heading, a
 * preview area filling the leftover height, a row of indicator dots, a title, price text and one
 * bordered button that navigates to the tacohoSubsPtacoho route. The preview stacks a drawable
 * over an asset image whose path comes from tacohoAtacoho.config. A DisposableEffect keyed on the
 * lifecycle owner adds a SubscriptionPageObserver and returns a LifecycleObserverRemover2, which
 * removes that observer when the key changes or the page leaves composition.
 */
package app.onboarding

import app.ui.theme.AppFontFamily
import app.ui.theme.scaledSp
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.R
import org.landato.mansionhouse.tacohoAtacoho
import app.ui.onboarding.BorderedTextButton
import app.ui.onboarding.PreviewDotBox
import app.ui.onboarding.PreviewSmallBox
import coil.compose.AsyncImage

@Composable
fun SubscriptionPage(activity: MainActivity) {
    // Full-screen black backdrop behind the content
    Box(
        modifier = Modifier.Companion
            .fillMaxSize()
            .background(Color.Black)
    )
    Column(
        modifier = Modifier.Companion
            .fillMaxSize()
    ) {
        // A 30dp top gap comes before the heading; the heading is bold 15sp and centred, with 16dp
        // side padding like the texts below.
        Spacer(modifier = Modifier.Companion.fillMaxWidth().height(30.dp))

        Text(
            text = stringResource(R.string.tacoho_prem_screen),
            modifier = Modifier.Companion.fillMaxWidth().padding(horizontal = 16.dp),
            fontSize = scaledSp(15f),
            color = Color.White,
            fontFamily = AppFontFamily,
            fontWeight = FontWeight.Companion.Bold,
            textAlign = TextAlign.Center
        )

        // weight(1f) gives this Box all height left after the fixed spacers, texts, dots and
        // button, so the preview shrinks on short screens instead of pushing the button off.
        Box(modifier = Modifier.Companion.fillMaxWidth().weight(1f)) {
            // Index 4 of modelAssetsOnboardingDtacohotacoho is prefixed with the asset URI scheme
            // so Coil loads it from the app's assets; the list must hold at least five entries or
            // this throws.
            AsyncImage(
                "file:///android_asset/" + tacohoAtacoho.config.modelAssetsOnboardingDtacohotacoho[4],
                null,
                Modifier.Companion.fillMaxSize()
            )
            // Drawn after the AsyncImage, so it sits on top of it in the Box; ContentScale.Crop
            // fills the whole box and trims what overflows.
            Image(
                painter = painterResource(R.mipmap.tacoho_prem_image),
                contentDescription = null,
                modifier = Modifier.Companion.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // Three PreviewSmallBox dots and one PreviewDotBox, 10dp apart, centred as a group.
        Row(modifier = Modifier.Companion.align(Alignment.Companion.CenterHorizontally)) {
            PreviewSmallBox()
            Spacer(modifier = Modifier.Companion.width(10.dp))
            PreviewSmallBox()
            Spacer(modifier = Modifier.Companion.width(10.dp))
            PreviewSmallBox()
            Spacer(modifier = Modifier.Companion.width(10.dp))
            PreviewDotBox()
        }

        Spacer(modifier = Modifier.Companion.height(30.dp))
        // The title is held to one line and the price to three, both ending in an ellipsis when
        // longer.
        Text(
            text = stringResource(R.string.tacoho_prem_title),
            modifier = Modifier.Companion.fillMaxWidth().padding(horizontal = 16.dp),
            fontSize = scaledSp(20f),
            color = Color.White,
            fontFamily = AppFontFamily,
            fontWeight = FontWeight.Companion.Light,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.Companion.height(10.dp))
        Text(
            text = stringResource(R.string.tacoho_prem_price),
            modifier = Modifier.Companion.fillMaxWidth().padding(horizontal = 16.dp),
            fontSize = scaledSp(16f),
            fontWeight = FontWeight.Companion.Light,
            color = Color(0xFFE9E9E9),
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
        // Equal 46dp gaps above and below the button keep it clear of the price text and the
        // bottom of the screen.
        Spacer(modifier = Modifier.Companion.height(46.dp))

        Row(modifier = Modifier.Companion.padding(horizontal = 16.dp)) {
            BorderedTextButton(stringResource(R.string.tacoho_prem_suspendi), {
                // NavOptionsActions.NAVIGATE is the same options object SettingsPage passes to
                // navigate.
                activity.navController.navigate("tacohoSubsPtacoho", NavOptionsActions.NAVIGATE)
            }, true, 10.dp)
        }
        Spacer(modifier = Modifier.Companion.height(46.dp))
    }

    // Keep the page observer registered while this page is shown
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = SubscriptionPageObserver(activity)
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleObserverRemover2(lifecycleOwner, observer)
    }
}
