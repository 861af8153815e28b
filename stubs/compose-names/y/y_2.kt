/*
 * Stand-in name for y.y_2, as the app's compiled-form files call it: the Row measure policy, with Row's default arrangement (Start).
 */
package y

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import composeinternals.Internals

object y_2 {
    @JvmStatic
    fun a(alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        Internals.rowMeasurePolicy(Arrangement.Start, alignment, composer, changed)
}
