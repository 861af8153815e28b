/*
 * androidx.compose.runtime.updateChangedFlags.
 */
package A8

import composeinternals.Internals

object d_2 {
    @JvmStatic
    fun P(flags: Int) = Internals.updateChangedFlags(flags)
}
