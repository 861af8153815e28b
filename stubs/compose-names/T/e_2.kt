/*
 * androidx.compose.ui.materializeModifier.
 */
package T

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeinternals.Internals

object e_2 {
    @JvmStatic
    fun b(composer: Composer, modifier: Modifier) = Internals.materializeModifier(composer, modifier)
}
