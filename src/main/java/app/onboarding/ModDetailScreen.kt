/*
 * Shows one mod from the selected collection: a title bar, a lazy list of rows and, when ads are
 * enabled, a banner. A progress state made here goes both to the progress row and to a lifecycle
 * observer that starts the download, which is how the screen follows the download.
 */
package app.onboarding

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
import cache.TacohoCache
import app.collections.CollectionSelection
import app.mods.ModSelection
import app.ui.onboarding.adBanner
import app.ui.onboarding.screenSetup
import app.ui.onboarding.titleBar
import org.landato.mansionhouse.MainActivity

object ModDetailScreen {
    @Composable
    fun show(activity: MainActivity) {

        // remember keeps one state object across recompositions, so the progress row and the
        // observer share the same counter.
        val progress = remember {
            mutableStateOf(0)
        }

        val collections = TacohoCache.get(activity).collections
        // An index of -1 means nothing is selected in memory. The index saved in preferences is
        // restored instead, defaulting to 0 when none was saved.
        if(CollectionSelection.index == -1){
            val s = activity.getSharedPreferences("", 0)
            CollectionSelection.index = s.getInt("tacoho_THIS_COLLECTION_INDEX", 0)
        }
        val mods = collections[CollectionSelection.index].mods
        if(ModSelection.index == -1){
            val s = activity.getSharedPreferences("", 0)
            ModSelection.index = s.getInt("tacoho_THIS_MOD_INDEX", 0)
        }
        val mod = mods[ModSelection.index]

        screenSetup()

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            titleBar(activity = activity, title = mod.name)
            // weight(1f) gives the list the height left after the title bar, which keeps the
            // banner at the bottom.
            LazyColumn(

                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)

            ) {
                item(content = ItemComposables.rowItemLambda)
                item {
                    ModButtonItem(mod = mod)
                }
                item(content = ItemComposables.spacerLambda)
                item {
                    // DownloadProgressItem returns a lambda, which is invoked here with the item
                    // scope as its receiver.
                    DownloadProgressItem(mod = mod, progress = progress)(this)
                }
                item(content = ItemComposables.startColumnLambda)
            }
            if(TacohoCache.get(activity).ads.enable) {
                adBanner()
            }
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        // The effect is keyed on the owner, so a new owner gets a fresh observer and the old one
        // is removed. A newly added observer receives past events up to the current state, so
        // ON_CREATE arrives right after registration.
        DisposableEffect(lifecycleOwner) {
            val lifeCycleObserver = ModDownloadObserver(activity, mod, this, progress)
            lifecycleOwner.lifecycle.addObserver(lifeCycleObserver)

            onDispose {
                lifecycleOwner.lifecycle.removeObserver(lifeCycleObserver)
            }
        }
    }
}
