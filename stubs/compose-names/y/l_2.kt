/*
 * ColumnScope.weight(1f).
 */
package y

import androidx.compose.ui.Modifier
import composeinternals.Internals

object l_2 {
    @JvmStatic
    fun a(modifier: Modifier) = Internals.columnWeight(modifier, 1f)
}
