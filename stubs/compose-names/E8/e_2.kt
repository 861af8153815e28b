/*
 * Stand-in name for E8.e_2, as the app's compiled-form files call it: the app's font family (app.ui.theme.AppFontFamily).
 */
package E8

import app.ui.theme.AppFontFamily

object e_2 {
    @JvmField val a = AppFontFamily
}
