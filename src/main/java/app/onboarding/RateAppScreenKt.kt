/*
 * Draws a full-screen onboarding page that asks the user to rate the app and opens its store
 * listing. A Column stacks a title, an image area, a description, a reason line and a button.
 * Tapping the button tries the market URI and falls back to the web listing. A DisposableEffect
 * keyed on the lifecycle owner attaches a page observer and returns a MultiObserverRemover.
 * Compose runs that remover's dispose when the key changes or the screen leaves composition.
 */
package app.onboarding


import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import coil.compose.AsyncImage
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.onboarding.OnboardingButton
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.R
import org.landato.mansionhouse.tacohoAtacoho
import androidx.compose.material3.Text
import app.ui.theme.AppFontFamily
import app.ui.theme.ThemeTextSize

@Composable
fun RateAppScreen(activity: MainActivity) {
    // Emitted before the Column, so it is drawn first and lies as a black backdrop under every
    // child.
    Box(modifier = Modifier.fillMaxSize().background(color = Color(0xff000000), shape = RectangleShape))
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.fillMaxWidth().height(30.dp))
        Text(stringResource(R.string.rate_page_title), modifier = Modifier.fillMaxWidth().padding(16.dp, 0.dp), color = Color(0xffffffff), fontSize = ThemeTextSize.scaledSp(15), fontWeight = FontWeight.Bold, fontFamily = AppFontFamily, textAlign = TextAlign.Center)
        // weight(1f) gives this box whatever height is left after the fixed spacers, texts and
        // button, so on short screens the image shrinks instead of the lower content being
        // squeezed.
        Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.TopStart) {
            // Loads the first entry of the onboarding asset list from the APK assets folder;
            // get(0) throws if that list is empty.
            AsyncImage(
                model = "file:///android_asset/" + tacohoAtacoho.assets.modelAssetsOnboardingDtacohotacoho.get(0), 
                contentDescription = null, 
                modifier = Modifier.fillMaxSize()
            )
            // ContentScale.None draws the overlay at its own pixel size over the image rather than
            // stretching it to fill the box.
            Image(
                painter = painterResource(R.drawable.rate_overlay),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.None
            )
        }
        Box(modifier = Modifier.height(36.dp))
        // One line with an ellipsis keeps a long translation from taking height away from the
        // weighted image area.
        Text(stringResource(R.string.rate_page_description), modifier = Modifier.fillMaxWidth().padding(16.dp, 0.dp), color = Color(0xffffffff), fontSize = ThemeTextSize.scaledSp(20), fontWeight = FontWeight.SemiBold, fontFamily = AppFontFamily, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1)
        Box(modifier = Modifier.height(10.dp))
        Text(stringResource(R.string.rate_page_reason), modifier = Modifier.fillMaxWidth().padding(16.dp, 0.dp), color = Color(0xffe9e9e9), fontSize = ThemeTextSize.scaledSp(16), fontWeight = FontWeight.SemiBold, fontFamily = AppFontFamily, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 3)
        Box(modifier = Modifier.height(46.dp))
        Box(modifier = Modifier.padding(16.dp, 0.dp), contentAlignment = Alignment.TopStart) {
            OnboardingButton(stringResource(R.string.rate_button), action = {
                var context = activity
                var packName = activity.packageName
                try {
                    // The market scheme opens the store app directly for this package id when one
                    // is installed.
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packName)))
                }
                catch (e: ActivityNotFoundException) {
                    // Reached only when no activity handles the market URI; the same package id is
                    // then opened as a web listing.
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packName)))
                }
            }, true, 10.dp)
            Box(modifier = Modifier.height(46.dp))
        }
        Box(modifier = Modifier.height(46.dp))
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        // Created inside the effect, so each new lifecycle owner gets a fresh observer instead of
        // sharing the previous one.
        val observer = PageLifecycleObserver2(activity, 2)
        lifecycleOwner.lifecycle.addObserver(observer)
        MultiObserverRemover(lifecycleOwner, observer, 2)
    }
}
