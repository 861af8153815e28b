/*
 * The resource and saveable calls stringResource (J) and rememberSaveable (G).
 */
package B2

import H.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource

object Q_2 {
    @JvmStatic
    fun J(id: Int, composer: Composer): String = composer.runComposable { stringResource(id) }

    /** rememberSaveable(inputs, init); the saver and key arguments are left at their defaults (mask 6). */
    @JvmStatic
    fun G(inputs: Array<Any>, saver: Any?, init: () -> Any, composer: Composer, changed: Int, defaults: Int): Any =
        composer.runComposable { rememberSaveable(*inputs, init = init) }
}
