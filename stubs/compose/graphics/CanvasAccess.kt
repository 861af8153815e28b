/* Stand-in for Compose's Canvas.nativeCanvas, under the name the code uses. */
package graphics

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

object CanvasAccess {
    fun toNative(canvas: Canvas): android.graphics.Canvas = canvas.nativeCanvas
}
