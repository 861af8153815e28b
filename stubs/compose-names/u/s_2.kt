/*
 * androidx.compose.foundation.clickable; bit 0 of the default mask leaves enabled at true.
 */
package u

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

object s_2 {
    @JvmStatic
    fun a(modifier: Modifier, enabled: Boolean, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(enabled = defaults and 1 != 0 || enabled, onClick = onClick)
}
