/*
 * androidx.compose.ui.text.font.FontWeight.Companion: j is Bold, h SemiBold.
 */
package E0

import androidx.compose.ui.text.font.FontWeight

object C_2 {
    @JvmField val j = FontWeight.Bold
    @JvmField val h = FontWeight.SemiBold
}
