/*
 * Stand-in name for H.t0_2, as the app's compiled-form files call it: androidx.compose.runtime.invalidApplier.
 */
package H

import composeinternals.Internals

object t0_2 {
    @JvmStatic
    fun b() = Internals.invalidApplier()
}
