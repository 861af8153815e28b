/*
 * The size modifiers: a fillMaxWidth, a(m, h) height, b fillMaxSize, c size, d size(w, h), e width, all in dp.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    @JvmField val a = Modifier.fillMaxWidth()
    @JvmField val b = Modifier.fillMaxSize()

    @JvmStatic fun a(modifier: Modifier, height: Number) = modifier.height(height.toFloat().dp)
    @JvmStatic fun c(size: Float) = Modifier.size(size.dp)
    @JvmStatic fun d(width: Float, height: Float) = Modifier.size(width.dp, height.dp)
    @JvmStatic fun e(width: Float) = Modifier.width(width.dp)
}
