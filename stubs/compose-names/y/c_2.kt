/*
 * androidx.compose.foundation.layout: Spacer (a) and the Box measure policy (e).
 */
package y

import H.runComposable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import composeinternals.Internals

object c_2 {
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) = composer.runComposable { Spacer(modifier) }

    @JvmStatic
    fun e(alignment: Alignment, propagateMinConstraints: Boolean) = Internals.boxMeasurePolicy(alignment, propagateMinConstraints)
}
