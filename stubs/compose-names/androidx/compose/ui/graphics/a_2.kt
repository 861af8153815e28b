/*
 * Stand-in name for androidx.compose.ui.graphics.a_2, as the app's compiled-form files call it: graphicsLayer clipped to a shape, that is Modifier.clip.
 */
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

object a_2 {
    @JvmStatic fun b(modifier: Modifier, shape: Shape, defaults: Int) = modifier.clip(shape)
}
