/*
 * Stand-in name for recompose.ChangeFlags, as the app's compiled-form files call it: androidx.compose.runtime.updateChangedFlags (update).
 */
package recompose

import composeinternals.Internals

object ChangeFlags {
    @JvmStatic
    fun update(flags: Int) = Internals.updateChangedFlags(flags)
}
