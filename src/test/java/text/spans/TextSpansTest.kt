/*
 * Robolectric tests, with native graphics, of four text spans: each test builds a span, runs its
 * paint or line-height hook on fresh TextPaint or FontMetricsInt objects and checks the fields
 * that hook changed. The line-height test passes chooseHeight a SpannableString that carries the
 * span, with each line's start and end, and the metrics helper gives every line the same starting
 * values.
 */
package text.spans

import android.app.Application
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextSpansTest {
    @Test
    fun fontFeaturesGoToDrawAndMeasure() {
        val span = FontFeatureSpan("smcp")
        val draw = TextPaint(); val measure = TextPaint()
        span.updateDrawState(draw); span.updateMeasureState(measure)
        assertEquals("smcp", draw.fontFeatureSettings)
        assertEquals("smcp", measure.fontFeatureSettings)
    }

    @Test
    fun shadowIsAppliedAndParamsCompareByBits() {
        val paint = TextPaint()
        // The arguments run colour, dx, dy, radius, since the asserts below read back 2, 3 and 4
        // as dx, dy and radius.
        ShadowSpan(ShadowSpan.ShadowParams(0xFF112233.toInt(), 2f, 3f, 4f)).updateDrawState(paint)
        assertEquals(4f, paint.shadowLayerRadius)
        assertEquals(2f, paint.shadowLayerDx)
        assertEquals(3f, paint.shadowLayerDy)
        assertEquals(0xFF112233.toInt(), paint.shadowLayerColor)
        // A null paint must be taken without throwing.
        ShadowSpan(ShadowSpan.ShadowParams(1, 0f, 0f, 0f)).updateDrawState(null)
        // Equality follows the float bits, so NaN equals NaN while 0f and -0f differ, unlike == on
        // floats.
        assertEquals(ShadowSpan.ShadowParams(1, Float.NaN, 0f, 1f), ShadowSpan.ShadowParams(1, Float.NaN, 0f, 1f))
        assertNotEquals(ShadowSpan.ShadowParams(1, 0f, 0f, 1f), ShadowSpan.ShadowParams(1, -0f, 0f, 1f))
    }

    @Test
    fun lineHeightIsScaledAndTopOffsetAddedOnFirstLine() {
        val text = SpannableString("ab\ncd")
        val span = LineHeightAdjustSpan(5, 30, 20)
        text.setSpan(span, 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val first = metrics()
        // Chars 0 to 3 ("ab\n") form the first line: from ascent -16 and descent 4, the 20-unit
        // line becomes 30 high (descent 6, ascent -24), top stays 2 above ascent, and 5 more are
        // added above, giving ascent -29 and top -31.
        span.chooseHeight(text, 0, 3, 0, 0, first)
        assertEquals(6, first.descent)
        assertEquals(-29, first.ascent)
        assertEquals(-31, first.top)
        val second = metrics()
        // The second line gets no extra: ascent -24, top -26.
        span.chooseHeight(text, 3, 5, 0, 0, second)
        assertEquals(-24, second.ascent)
        assertEquals(-26, second.top)
        val empty = Paint.FontMetricsInt()
        val zeroSized = LineHeightAdjustSpan(0, 30, 20).also { text.setSpan(it, 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
        // With a first argument of 0 and all-zero metrics, descent stays 0.
        zeroSized.chooseHeight(text, 0, 3, 0, 0, empty)
        assertEquals(0, empty.descent)
    }

    @Test
    fun textSizeSetsSizeOrStretches() {
        val paint = TextPaint().apply { textSize = 12f }
        // Mode 1 in measure widens glyphs instead: 24 over the paint's 12 gives textScaleX 2 and
        // keeps size 12.
        TextSizeSpan(24, 1).updateMeasureState(paint)
        assertEquals(2f, paint.textScaleX)
        assertEquals(12f, paint.textSize)
        TextSizeSpan(24, 0).updateMeasureState(paint)
        assertEquals(24f, paint.textSize)
        // The draw hook sets size 30 even in mode 1.
        TextSizeSpan(30, 1).updateDrawState(paint)
        assertEquals(30f, paint.textSize)
    }

    private fun metrics() = Paint.FontMetricsInt().apply { top = -18; ascent = -16; descent = 4; bottom = 5 }
}
