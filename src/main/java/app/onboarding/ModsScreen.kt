/*
 * Draws the detail screen for the selected mod. It looks up the collection and then the mod
 * through the shared index states, restoring each one from preferences when it is unset. It shows
 * a background, a title bar with the mod's name, and a list holding the settings section, plus a
 * banner when ads are enabled. It keeps a ModGuideObserver of kind 0 attached for as long as the
 * screen is composed.
 */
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
import collectionstate.ThisCollectionIndex
import components.AdsBannerIfEnabled
import components.ModsTitleBar
import components.ScreenBackground
import modstate.ThisModIndex
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohomodel.tacohoCollections
import org.landato.mansionhouse.tacohomodel.tacohoMod
import cache.TacohoCache

@Composable
fun showMods(_activity: MainActivity) {
    val collection: ArrayList<tacohoCollections> =
        TacohoCache.get(_activity).collections
    // -1 means no collection has been chosen in memory yet. The value CollectionSelectAction saved
    // is used instead, or 0 if none was saved. A saved 2, for example, selects collections[2].
    if (ThisCollectionIndex.intValue == -1) {
        ThisCollectionIndex.intValue =
            _activity.getSharedPreferences("", Context.MODE_PRIVATE)
                .getInt("tacoho_THIS_COLLECTION_INDEX", 0)
    }
    // The index has to lie within the collections list, and the mod index within that collection's
    // mods. An out-of-range value throws IndexOutOfBoundsException.
    val mods: ArrayList<tacohoMod> = collection[ThisCollectionIndex.intValue].mods
    if (ThisModIndex.intValue == -1) {
        ThisModIndex.intValue =
            _activity.getSharedPreferences("", Context.MODE_PRIVATE)
                .getInt("tacoho_THIS_MOD_INDEX", 0)
    }
    val mod: tacohoMod = mods[ThisModIndex.intValue]
    ScreenBackground()
    Column(modifier = Modifier.fillMaxSize()) {
        ModsTitleBar(_activity, mod.name)
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
            item { SettingsSection(_activity)(this) }
        }
        // This check reads ads.enable straight from the cached data instead of asking ModsAdsFlag,
        // unlike showGuide.
        if (TacohoCache.get(_activity).ads.enable) {
            AdsBannerIfEnabled()
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = ModGuideObserver(_activity, 0)
        lifecycleOwner.lifecycle.addObserver(observer)
        ModGuideObserverDisposer(lifecycleOwner, observer, 0)
    }
}
