/*
 * androidx.compose.runtime.updateChangedFlags (update).
 */
package recompose

import composeinternals.Internals

object ChangeFlags {
    @JvmStatic
    fun update(flags: Int) = Internals.updateChangedFlags(flags)
}
