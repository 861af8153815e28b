/*
 * Stand-in name for A8.d_2, as the app's compiled-form files call it: androidx.compose.runtime.updateChangedFlags.
 */
package A8

import composeinternals.Internals

object d_2 {
    @JvmStatic
    fun P(flags: Int) = Internals.updateChangedFlags(flags)
}
