package app.onboarding

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LifecycleOwner
import ads.ModsAdsFlag
import components.AdsBannerIfEnabled
import components.ModsTitleBar
import components.ScreenBackground
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.R
import org.landato.mansionhouse.tacohomodel.tacohoData
import cache.TacohoCache
import util.JsonParser

@Composable
fun showGuide(_activity: MainActivity) {
    ScreenBackground()
    Column(modifier = Modifier.fillMaxSize()) {
        ModsTitleBar(_activity, stringResource(R.string.guide))
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            content = GuideListContent
        )
        // Stored data is parsed from preferences only while the shared copy is null. Later
        // compositions reuse the copy.
        val data: tacohoData?
        if (TacohoCache.data == null) {
            data = JsonParser.parse(
                _activity.getSharedPreferences("", Context.MODE_PRIVATE)
                    .getString("tacoho_DATA", ""),
                tacohoData::class.java
            ) as tacohoData?
            TacohoCache.data = data
        }
        // Reads the shared copy rather than the local value, so data loaded elsewhere also counts.
        if (ModsAdsFlag.needsBanner(TacohoCache.data)) {
            AdsBannerIfEnabled()
        }
    }
    val lifecycle_owner: LifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner gets a fresh observer and the old one is
    // removed.
    DisposableEffect(lifecycle_owner) {
        // Kind 0 reports the guide page; other kinds would report the first onboarding page.
        val observer =
            GuideObserver(_activity, 0)
        lifecycle_owner.lifecycle.addObserver(observer)
        GuideObserverDisposer(lifecycle_owner, observer, 0)
    }
}
