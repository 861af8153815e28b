/*
 * The Row measure policy, with Row's default arrangement (Start).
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
