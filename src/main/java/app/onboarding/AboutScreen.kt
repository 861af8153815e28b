/*
 * Draws the about page on the black backdrop: a title bar, a scrolling list of the bundled about
 * entries, and a 50 dp banner slot when the config enables ads. Each entry shows its asset image
 * if it has a path, then its text in the device language. While the page is composed, a lifecycle
 * observer is attached to the current lifecycle owner.
 */
package app.onboarding

import cache.TacohoCache
import app.ui.theme.ThemeTextSize
import app.ui.theme.AppFontFamily
import app.ui.theme.scaledSp
import app.ui.onboarding.ScreenBackground
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.onboarding.AdSlot
import app.ui.onboarding.titleBar
import coil.compose.AsyncImage
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.R
import org.landato.mansionhouse.tacohoAtacoho
import org.landato.mansionhouse.tacohomodel.tacohoAssetsAboutD

/**
 * The about page: each bundled "about" entry as its image and its text in the device language.
 */
@Composable
fun AboutScreen(activity: MainActivity) {
    ScreenBackground()
    Column(modifier = Modifier.fillMaxSize()) {
        titleBar(activity, stringResource(R.string.about))
        // The weight gives the list the height left after the title bar, which keeps the ad slot
        // pinned below it.
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
            item(content = ListItemContents.largeSpacerItem)
            items(tacohoAtacoho.assets.modelAssetsAboutDtacohotacoho) { AboutItem(activity, it) }
        }
        // On first use in the process, get reads the config from the JSON stored under
        // "tacoho_DATA".
        if (TacohoCache.get(activity).ads.enable) {
            AdSlot()
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner disposes the old effect and adds a fresh
    // observer. aboutObserverRemover's result is what runs on dispose.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleCallbackObserver(activity, 0)
        lifecycleOwner.lifecycle.addObserver(observer)
        aboutObserverRemover(lifecycleOwner, observer)
    }
}

@Composable
private fun AboutItem(activity: MainActivity, about: tacohoAssetsAboutD) {
    Column(modifier = Modifier.padding(horizontal = 20.dp)) {
        // Entries without a path show only their text, with no image spacer.
        if (about.path != null) {
            AsyncImage(
                "file:///android_asset/" + about.path,
                null,
                Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)),
            )
            Spacer(modifier = Modifier.height(15.dp))
        }
        // With "ru" and a null textRu, this falls back to text. Any language other than "ru" or
        // "pt" always uses text.
        val text = when (ThemeTextSize.languageCode(activity)) {
            "ru" -> about.textRu
            "pt" -> about.textPt
            else -> null
        } ?: about.text
        // If every text is null, the entry draws only its image and the closing 20 dp spacer.
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = scaledSp(14),
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center,
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}
