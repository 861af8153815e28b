/*
 * coil.compose.AsyncImage; bit 7 of the default mask leaves alpha at its default.
 */
package O2

import H.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.DefaultAlpha
import coil.compose.AsyncImage

object s_2 {
    @JvmStatic
    fun a(model: Any?, contentDescription: String?, modifier: Modifier, alpha: Float, composer: Composer, changed: Int, defaults: Int) =
        composer.runComposable {
            AsyncImage(model, contentDescription, modifier, alpha = if (defaults and 128 != 0) DefaultAlpha else alpha)
        }
}
