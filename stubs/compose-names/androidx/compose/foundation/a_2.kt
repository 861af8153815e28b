/*
 * Modifier.background(color, shape).
 */
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic fun a(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)
}
