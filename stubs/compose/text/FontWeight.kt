/* Compose's FontWeight under the name the code uses; boldThreshold is the weight Android draws as bold. */
package text

import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight

typealias FontWeight = ComposeFontWeight

val ComposeFontWeight.Companion.boldThreshold: ComposeFontWeight get() = ComposeFontWeight.W600
