/*
 * graphicsLayer clipped to a shape, that is Modifier.clip.
 */
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

object a_2 {
    @JvmStatic fun b(modifier: Modifier, shape: Shape, defaults: Int) = modifier.clip(shape)
}
