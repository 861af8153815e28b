/*
 * The Column measure policy.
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
