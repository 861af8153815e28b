/*
 * The app's text size in dp (app.ui.theme.scaledSp).
 */
package E8

import H.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.TextUnit
import app.ui.theme.scaledSp

object b_2 {
    @JvmStatic
    fun a(value: Int, composer: Composer): TextUnit = composer.runComposable { scaledSp(value) }
}
