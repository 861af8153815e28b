/*
 * Checks that DrawablePainter reports a drawable's intrinsic size, draws it with bounds, alpha and
 * layout direction taken from the draw call, and is set as the drawable's callback only while
 * remembered. The 10 by 20 red shape is drawn into a 4 by 4 bitmap through a CanvasDrawScope with
 * native graphics, so real pixels can be read back.
 */
package painter

import android.app.Application
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.os.SystemClock
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawablePainterTest {
    private val drawable = ShapeDrawable().apply { intrinsicWidth = 10; intrinsicHeight = 20; paint.color = android.graphics.Color.RED }
    private val painter = DrawablePainter(drawable)

    @Test
    fun drawsTheDrawableOverTheDrawArea() {
        assertEquals(Size(10f, 20f), painter.intrinsicSize)
        val bitmap = ImageBitmap(4, 4)
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Rtl, Canvas(bitmap), Size(4f, 4f)) {
            with(painter) { draw(Size(4f, 4f), alpha = 0.5f) }
        }
        assertEquals(Rect(0, 0, 4, 4), drawable.bounds)
        // Alpha 0.5 becomes 128 on the 0 to 255 scale, and right-to-left becomes layout direction
        // 1.
        assertEquals(128, drawable.alpha)
        assertEquals(1, drawable.layoutDirection)
        val pixel = bitmap.asAndroidBitmap().getPixel(3, 3)
        // The top byte of the pixel is its alpha, 128 here, while the red byte stays near full.
        assertEquals(128, pixel ushr 24)
        assertTrue((pixel shr 16 and 0xFF) > 250)
    }

    @Test
    fun attachedDrawableInvalidatesAndSchedulesThroughThePainter() {
        // onRemembered sets the painter's callback on the drawable; onForgotten below leaves the
        // drawable with none.
        painter.onRemembered()
        assertSame(painter.callback, drawable.callback)
        drawable.invalidateSelf()
        assertEquals(1, painter.invalidateCount.value)
        var ran = false
        // The runnable, due at the current uptime, has run only after the main looper idles.
        drawable.scheduleSelf({ ran = true }, SystemClock.uptimeMillis())
        ShadowLooper.idleMainLooper()
        assertTrue(ran)
        painter.onForgotten()
        assertNull(drawable.callback)
    }
}
