/*
 * androidx.compose.foundation.shape.RoundedCornerShape in dp.
 */
package C

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object d_2 {
    @JvmStatic
    fun a(radius: Float) = RoundedCornerShape(radius.dp)
}
