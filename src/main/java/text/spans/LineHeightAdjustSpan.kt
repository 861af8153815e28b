/*
 * Resizes the font metrics of lines covered by this span to a fixed line height and adds extra
 * space above its first line. Because layout calls chooseHeight once per line in order, the span
 * keeps the metrics of the first line it reaches. It restores them on later lines so adjustments
 * do not compound, and clears that state at each paragraph end.
 */
package text.spans

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan
import kotlin.math.roundToInt

class LineHeightAdjustSpan(
    val extraTop: Int,
    val lineHeight: Int,
    val maxHeight: Int,
) : LineHeightSpan {

    /**
     * True from the first line at or after the span start until a line ending in a newline.
     */
    private var inSpan = false
    private var savedTop = -1
    private var savedAscent = -1
    private var savedDescent = -1
    private var savedBottom = -1

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt,
    ) {
        if (text !is Spanned) return

        val spanStart = text.getSpanStart(this)
        val spanEnd = text.getSpanEnd(this)

        // Restoring the saved metrics makes each line start from the same baseline values.
        if (inSpan) {
            fm.top = savedTop
            fm.ascent = savedAscent
            fm.descent = savedDescent
            fm.bottom = savedBottom
        } else if (start >= spanStart) {
            inSpan = true
            savedTop = fm.top
            savedAscent = fm.ascent
            savedDescent = fm.descent
            savedBottom = fm.bottom
        }

        // Lines fully inside the span are always adjusted, while lines that only overlap it are
        // adjusted only when lineHeight exceeds maxHeight.
        if (start <= spanEnd && spanStart <= end) {
            if (start >= spanStart && end <= spanEnd) {
                adjustMetrics(fm)
            } else {
                if (lineHeight > maxHeight) {
                    adjustMetrics(fm)
                }
            }
        }

        // Negative is upward, so subtracting raises the top of the line holding the span start.
        if (start <= spanStart && spanStart <= end && extraTop > 0) {
            fm.top -= extraTop
            fm.ascent -= extraTop
        }

        val lineEnding = text.subSequence(start, end).toString()

        if (lineEnding.endsWith("\n")) {
            inSpan = false
        }
    }

    private fun adjustMetrics(fm: Paint.FontMetricsInt) {
        if (lineHeight <= 0) return

        // Holds the full glyph height, not an ascent, for example descent 5 minus ascent -20 gives
        // 25, and lineHeight 50 gives a ratio of 2, descent 10 and ascent -40.
        val newAscent = fm.descent - fm.ascent
        val diffTop = fm.top - fm.ascent
        val diffBottom = fm.bottom - fm.descent

        if (newAscent <= 0) return
        val ratio: Float = 1f * lineHeight / newAscent

        val newDescent = (fm.descent.toFloat() * ratio).roundToInt()
        fm.descent = newDescent
        fm.ascent = newDescent - lineHeight

        fm.top = fm.ascent + diffTop
        fm.bottom = newDescent + diffBottom
    }
}
