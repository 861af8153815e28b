/*
 * androidx.compose.ui.text.style.TextAlign built from its value.
 */
package K0

import androidx.compose.ui.text.style.TextAlign

fun g_2(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
