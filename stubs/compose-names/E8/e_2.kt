/*
 * The app's font family (app.ui.theme.AppFontFamily).
 */
package E8

import app.ui.theme.AppFontFamily

object e_2 {
    @JvmField val a = AppFontFamily
}
