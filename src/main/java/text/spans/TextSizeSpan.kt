/*
 * Sets the text size of a span, or rescales glyphs horizontally when measuring, depending on
 * scaleMode.
 */
package text.spans

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.ParagraphStyle

class TextSizeSpan(
    size: Int,
    scaleMode: Int,
) : MetricAffectingSpan(), ParagraphStyle {

    private val scaleMode = scaleMode
    private val size = size

    override fun updateDrawState(paint: TextPaint) {
        paint.textSize = size.toFloat()
    }

    override fun updateMeasureState(paint: TextPaint) {
        if (scaleMode == 0) {
            paint.textSize = size.toFloat()
        } else {
            // Any nonzero mode stretches width instead, for example size 12 over a textSize of 24
            // gives a scaleX of 0.5.
            paint.textScaleX = size / paint.textSize
        }
    }
}
