/*
 * androidx.compose.runtime.Updater.set.
 */
package H

import androidx.compose.runtime.Composer

object W0_2 {
    @JvmStatic
    fun <V> a(composer: Composer, block: Function2<Any?, V, Unit>, value: V) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }
}
