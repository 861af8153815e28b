/*
 * Stand-in name for a0.N_2, as the app's compiled-form files call it: androidx.compose.ui.graphics.RectangleShape.
 */
package a0

import androidx.compose.ui.graphics.RectangleShape

object N_2 {
    @JvmField val a = RectangleShape
}
