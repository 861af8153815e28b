/*
 * Stand-in name for E0.x_2, as the app's compiled-form files call it: androidx.compose.ui.text.font.FontStyle built from its value.
 */
package E0

import androidx.compose.ui.text.font.FontStyle

fun x_2(value: Int) = FontStyle(value)
