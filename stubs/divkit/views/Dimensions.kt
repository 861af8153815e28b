/* Stand-in for DivKit's dp-to-px helper. */
package views

import android.util.DisplayMetrics
import android.util.TypedValue
import kotlin.math.roundToInt

object Dimensions {
    fun dpToPx(dp: Int, metrics: DisplayMetrics): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).roundToInt()
}
