/*
 * Renders the screen for one collection and a card widget for a single mod. CollectionScreen takes
 * the collections from TacohoCache and picks the selected one, falling back to the index saved in
 * shared preferences when the in-memory selection is -1. It then lays out a background, a title
 * bar with the collection's name, a scrolling list of the collection's content and, if the cache
 * enables ads, an ad banner. While the screen is in composition, a PageLifecycleObserver3 of kind
 * 0 is attached to the current lifecycle. ModCard draws one clickable card from a mod's first
 * image and its name.
 */
package app.onboarding

import coil.compose.AsyncImage

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.collections.CollectionSelection
import app.ui.theme.AppFontFamily
import app.ui.theme.scaledSp
import cache.TacohoCache
import app.ui.onboarding.AdBanner
import app.ui.onboarding.ScreenBackground
import app.ui.onboarding.titleBar
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohomodel.tacohoCollections
import org.landato.mansionhouse.tacohomodel.tacohoMod

@Composable fun CollectionScreen(a:MainActivity) {
   val collections = TacohoCache.get(a).collections
   // -1 means nothing is selected in memory yet. The saved value is written back into
   // CollectionSelection, so later recompositions skip preferences. With nothing saved, 0 picks
   // the first collection.
   if(CollectionSelection.index==-1) {
      val sp = a.getSharedPreferences("", Context.MODE_PRIVATE)
      CollectionSelection.index = sp.getInt("tacoho_THIS_COLLECTION_INDEX", 0)
   }
   // The index is not checked against the list. A saved index beyond the cached collections, or an
   // empty list, throws here.
   val collection= collections[CollectionSelection.index]
   ScreenBackground()
   Column(modifier = Modifier.fillMaxSize()) {
      titleBar(a, collection.name)
      // ModScreenList is a ColumnScope extension, so it can use weight inside this Column.
      ModScreenList(a,collection)
      // The banner sits below the list because the list's weight fills only the space that is
      // left.
      if(TacohoCache.get(a).ads.enable) {
         AdBanner()
      }
   }
   val lifecycleOwner = LocalLifecycleOwner.current
   // Keying on the lifecycle owner re-registers the observer if the owner changes. onDispose
   // removes it, so it stops getting events once the screen leaves composition.
   DisposableEffect(lifecycleOwner) {
      val observer = PageLifecycleObserver3(a, 0)
      lifecycleOwner.lifecycle.addObserver(observer)
      onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
   }
}
@Composable fun ColumnScope.ModScreenList(a:MainActivity,collection: tacohoCollections) {
   // weight(1f) gives the list the height that remains after the title bar and the optional
   // banner.
   LazyColumn(modifier = Modifier.weight(1f)) {
      // The whole collection content is a single lazy item, so it is composed as one block rather
      // than row by row.
      item {
         ModListContent(collection, a)
      }
   }
}
@Composable fun ModCard(mod: tacohoMod,
                         action: SelectModAction
){
   // A fixed 150dp height: 105dp goes to the image and the weighted title box takes the remaining
   // 45dp.
   Column(
      modifier = Modifier.fillMaxWidth().height(150.dp)
         .clip(RoundedCornerShape(10.dp))
         .border(2.dp, Color.White, RoundedCornerShape(10.dp))
         .clickable { action.invoke() }
   ) {
      // imgs[0] throws if the mod has no images.
      val image = mod.imgs[0]
      AsyncImage(image, mod.name, Modifier.height(105.dp))
      // Title area takes the space left under the image
      Box(
         modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp).weight(1f),
         contentAlignment = Alignment.Center
      ) {
         val fontFamily = AppFontFamily

         // One line with an ellipsis keeps long names inside the 45dp title strip.
         Text(mod.name,
            color = Color.White, fontSize = scaledSp(22),
            fontWeight = FontWeight.Bold, fontFamily = fontFamily,
            textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1)
      }
   }
}
