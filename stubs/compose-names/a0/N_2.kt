/*
 * androidx.compose.ui.graphics.RectangleShape.
 */
package a0

import androidx.compose.ui.graphics.RectangleShape

object N_2 {
    @JvmField val a = RectangleShape
}
