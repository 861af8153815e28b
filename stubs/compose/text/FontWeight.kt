/* boldThreshold: the font weight Android draws as bold. */
package text

import androidx.compose.ui.text.font.FontWeight

val FontWeight.Companion.boldThreshold: FontWeight get() = FontWeight.W600
