/*
 * Applies one OpenType font-feature string to the paint both when measuring and when drawing, so
 * widths match rendering.
 */
package text.spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontFeatureSpan(
    val fontFeatures: String,
) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.fontFeatureSettings = fontFeatures
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.fontFeatureSettings = fontFeatures
    }
}
