/*
 * androidx.compose.ui.res.painterResource.
 */
package w0

import H.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object b_2 {
    @JvmStatic
    fun a(id: Int, composer: Composer, changed: Int): Painter = composer.runComposable { painterResource(id) }
}
