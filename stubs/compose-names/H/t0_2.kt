/*
 * androidx.compose.runtime.invalidApplier.
 */
package H

import composeinternals.Internals

object t0_2 {
    @JvmStatic
    fun b() = Internals.invalidApplier()
}
