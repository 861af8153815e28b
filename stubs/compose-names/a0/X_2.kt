/*
 * androidx.compose.ui.graphics.SolidColor.
 */
package a0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

fun X_2(color: Color) = SolidColor(color)
