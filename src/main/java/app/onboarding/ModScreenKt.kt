/*
 * Shows the details of one mod inside the selected collection. ModScreen first resolves the
 * collection index and then the mod index, each from memory or else from shared preferences. It
 * builds a title bar, a lazy list that alternates spacer items with the mod's content and details,
 * and an optional ad banner. An AnalyticsLifecycleObserver of kind 1 is attached while the screen
 * is composed. ModDetailsItem shows the short description above two bordered buttons.
 */
package app.onboarding

import org.landato.mansionhouse.R
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.collections.CollectionSelection
import app.ui.theme.AppFontFamily
import app.ui.theme.scaledSp
import cache.TacohoCache
import app.mods.ModSelection
import app.ui.onboarding.AdBanner
import app.ui.onboarding.BorderedTextButton
import app.ui.onboarding.ScreenBackground
import app.ui.onboarding.titleBar
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohomodel.tacohoMod

@Composable
fun ModScreen(a:MainActivity) {
   val collections = TacohoCache.get(a).collections
   // The collection has to be resolved first, because the mod index points into that collection's
   // mods list.
   if(CollectionSelection.index==-1) {
      val sp= a.getSharedPreferences("", Context.MODE_PRIVATE)
      CollectionSelection.index=sp.getInt("tacoho_THIS_COLLECTION_INDEX", 0)
   }
   val pageMods: ArrayList<tacohoMod> = collections[CollectionSelection.index].mods

   // Same fallback as for the collection: a saved value, or 0 for the first mod.
   if(ModSelection.index==-1){
      val sp= a.getSharedPreferences("", Context.MODE_PRIVATE)
      ModSelection.index=sp.getInt("tacoho_THIS_MOD_INDEX", 0)
   }
   // The index is not checked against pageMods. A mod index saved for a larger collection throws
   // here.
   val mod=pageMods[ModSelection.index]
   ScreenBackground()
   Column(modifier = Modifier.fillMaxSize()) {
      titleBar(a, mod.name)
      LazyColumn(modifier = Modifier.weight(1f)) {
         // The order of these items sets the vertical order: spacer, mod content, divider,
         // details, then the button spacer.
         item(content = SpacerItems.titleItem)
         item() { ModItemContent(mod) }
         item(content = SpacerItems.dividerItem)
         item() { ModDetailsItem(a,mod) }
         item(content = SpacerItems.buttonItem)
      }

      if(TacohoCache.get(a).ads.enable) {
         AdBanner()
      }
   }
   val lifecycleOwner = LocalLifecycleOwner.current
   // Registration is keyed on the owner and undone in onDispose, as on the collection screen.
   DisposableEffect(lifecycleOwner) {
      val observer = AnalyticsLifecycleObserver(a, 1)
      lifecycleOwner.lifecycle.addObserver(observer)
      onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
   }
}

@Composable fun ModDetailsItem(a:MainActivity,mod: tacohoMod){
   Column(
      modifier = Modifier.padding(horizontal = 20.dp),
      horizontalAlignment = Alignment.CenterHorizontally
   ) {
      Text(mod.shortDescription, Modifier.fillMaxWidth(), color = Color.White, fontSize = scaledSp(14),
         fontStyle = FontStyle.Normal, fontFamily = AppFontFamily,
         textAlign = TextAlign.Center)
      Spacer(Modifier.fillMaxWidth().height(15.dp))
      // Each button gets its own action object, and 15dp spacers separate the description and the
      // two buttons.
      BorderedTextButton(stringResource(R.string.mod_finish_install), NavigateAction(a, mod))
      Spacer(Modifier.fillMaxWidth().height(15.dp))
      BorderedTextButton(stringResource(R.string.mod_finish_more), MoreModsAction(a))
   }
}
