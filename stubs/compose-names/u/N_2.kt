/*
 * androidx.compose.foundation.Image; the arguments its default mask marks are left at their defaults.
 */
package u

import H.runComposable
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Modifier

object N_2 {
    /** Image(painter, modifier, contentDescription, contentScale, alpha, colorFilter); bits 5 and 6 mark alpha and colorFilter unset. */
    @JvmStatic
    fun a(
        painter: Painter, modifier: Modifier, contentDescription: String?, contentScale: ContentScale, alpha: Float,
        colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) = composer.runComposable {
        Image(
            painter, contentDescription, modifier, contentScale = contentScale,
            alpha = if (defaults and 32 != 0) DefaultAlpha else alpha,
            colorFilter = if (defaults and 64 != 0) null else colorFilter,
        )
    }
}
