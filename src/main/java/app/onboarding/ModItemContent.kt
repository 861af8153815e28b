/*
 * Shows one mod as a full-width horizontal row, 109 dp tall, with the mod's images between two
 * fixed items from SpacerItems.
 */
package app.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.landato.mansionhouse.tacohomodel.tacohoMod

@Composable
internal fun LazyItemScope.ModItemContent(mod: tacohoMod) {
	LazyRow(modifier = Modifier.fillMaxWidth().height(109.dp)) {
		item(content = SpacerItems.contentItem)
		// ModImagesContent(mod) returns a lambda, which is called here with this item's
		// LazyItemScope.
		item { ModImagesContent(mod)(this) }
		item(content = SpacerItems.spacerItem)
	}
}
