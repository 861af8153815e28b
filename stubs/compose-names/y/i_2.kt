/*
 * Stand-in name for y.i_2, as the app's compiled-form files call it: the Column measure policy.
 */
package y

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import composeinternals.Internals

object i_2 {
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        Internals.columnMeasurePolicy(arrangement, alignment, composer, changed)
}
