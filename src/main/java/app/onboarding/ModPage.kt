/*
 * Composes the detail page for the mod chosen through CollectionSelection and ModSelection,
 * reading collections from TacohoCache.get. When either index is still -1 it is restored from
 * preferences, defaulting to 0, and the two indices then pick the mod whose name, row and
 * description fill the list. An ad slot follows when the cached ads settings enable it, and a
 * DisposableEffect registers a lifecycle observer for the page.
 */
package app.onboarding

import cache.TacohoCache
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.ui.onboarding.AdSlot
import app.ui.onboarding.OnboardingBackground
import app.ui.onboarding.titleBar
import app.collections.CollectionSelection
import app.mods.ModSelection
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohomodel.tacohoMod

object ModPage {
    @Composable
    fun Content(activity: MainActivity) {

        val collections = TacohoCache.get(activity).collections


        // Recall from Shared Preferences
        if (CollectionSelection.index == -1) {
            val sharedPrefs =
                activity.getSharedPreferences("", Context.MODE_PRIVATE)
            // -1 marks that no collection is chosen yet; with nothing stored the default 0 picks
            // the first collection.
            CollectionSelection.index = sharedPrefs.getInt("tacoho_THIS_COLLECTION_INDEX", 0)
        }

        // The index must lie inside collections, as indexing throws otherwise.
        val mods = collections[CollectionSelection.index].mods

        // Recall from Shared Preferences
        if (ModSelection.index == -1) {
            val sharedPrefs = activity.getSharedPreferences("", Context.MODE_PRIVATE)
            ModSelection.index = sharedPrefs.getInt("tacoho_THIS_MOD_INDEX", 0)
        }

        // The mod index is looked up inside the chosen collection, so mod 1 of collection 2 is
        // collections[2].mods[1].
        val mod: tacohoMod = mods[ModSelection.index]

        OnboardingBackground()
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            titleBar(activity, mod.name)

            // Item order: large spacer, mod row, divider, description with install button, then
            // ListItemContents.secondRowItem.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(0.9f),
                content = {
                    item(content = ListItemContents.largeSpacerItem)
                    item {
                        ModButtonItem(mod)
                    }
                    item(content = ListItemContents.dividerItem)
                    item {
                        ModDescriptionItem(mod, activity)
                    }

                    item(content = ListItemContents.secondRowItem)
                }
            )

            if (TacohoCache.get(activity).ads.enable) {
                AdSlot()
            }
        }

        // Tracks the page lifecycle while this screen is shown
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val observer = ActivityLifecycleObserver(activity, 0)
            lifecycleOwner.lifecycle.addObserver(observer)
            // The remover returned as the effect result is disposed when lifecycleOwner changes or
            // the page leaves composition.
            LifecycleObserverRemover(lifecycleOwner, observer, 0)
        }
    }
}
