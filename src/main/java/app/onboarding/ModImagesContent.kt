/*
 * Draws the mod's images for the lazy item built by ModsRowContent. Each entry of mod.imgs is
 * handed to coil's AsyncImage as its model, at a fixed 194 by 109 dp with corners rounded to 10
 * dp. Empty imgs draws nothing.
 */
package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import org.landato.mansionhouse.tacohomodel.tacohoMod

// Shows every image of the mod, each followed by a 15dp gap.
class ModImagesContent(val mod: tacohoMod) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        for (img in mod.imgs) {
            AsyncImage(
                model = img,
                contentDescription = null,
                modifier = Modifier
                    .size(194.dp, 109.dp)
                    .clip(RoundedCornerShape(10.dp)),
            )
            // The spacer has width only, and it is emitted after the last image too. Three images
            // therefore give three images and three 15 dp gaps.
            Box(
                modifier = Modifier
                    .width(15.dp)
            )
        }
    }
}
