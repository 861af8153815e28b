/*
 * Stand-in name for a0.X_2, as the app's compiled-form files call it: androidx.compose.ui.graphics.SolidColor.
 */
package a0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

fun X_2(color: Color) = SolidColor(color)
