/*
 * Stand-in name for C.d_2, as the app's compiled-form files call it: androidx.compose.foundation.shape.RoundedCornerShape in dp.
 */
package C

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object d_2 {
    @JvmStatic
    fun a(radius: Float) = RoundedCornerShape(radius.dp)
}
