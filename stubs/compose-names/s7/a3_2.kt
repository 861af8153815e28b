/*
 * The shared tail of Updater.set for the layout node's key hash: remember the value, then apply it.
 */
package s7

import androidx.compose.runtime.Composer

object a3_2 {
    @JvmStatic
    fun a(value: Int, composer: Composer, applied: Int, block: Function2<Any?, Any?, Unit>) {
        composer.updateRememberedValue(value)
        composer.apply(applied, block)
    }
}
