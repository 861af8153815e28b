/*
 * RowScope.weight(1f) on an empty Modifier.
 */
package y

import androidx.compose.ui.Modifier
import composeinternals.Internals

object B_2 {
    @JvmStatic
    fun a() = Internals.rowWeight(Modifier, 1f)
}
