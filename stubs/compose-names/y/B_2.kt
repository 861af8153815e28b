/*
 * Stand-in name for y.B_2, as the app's compiled-form files call it: RowScope.weight(1f) on an empty Modifier.
 */
package y

import androidx.compose.ui.Modifier
import composeinternals.Internals

object B_2 {
    @JvmStatic
    fun a() = Internals.rowWeight(Modifier, 1f)
}
