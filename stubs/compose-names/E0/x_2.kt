/*
 * androidx.compose.ui.text.font.FontStyle built from its value.
 */
package E0

import androidx.compose.ui.text.font.FontStyle

fun x_2(value: Int) = FontStyle(value)
