/*
 * The padding calls in dp: a PaddingValues(horizontal), b padding(all), c padding(horizontal, vertical).
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    /** PaddingValues(horizontal = horizontal.dp); bit 1 of defaults leaves vertical at 0. */
    @JvmStatic fun a(horizontal: Int, defaults: Int) = PaddingValues(horizontal = horizontal.dp)
    @JvmStatic fun b(all: Float) = Modifier.padding(all.dp)
    @JvmStatic fun c(modifier: Modifier, horizontal: Float, vertical: Int) = modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
}
