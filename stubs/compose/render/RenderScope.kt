/* Stand-in for Compose's DrawScope as the painter sees it (draw context and packed draw size), under the name the code uses. */
package render

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawScope
import geometry.PackedSize

class RenderScope(private val scope: DrawScope) {
    fun drawContext(): Context = Context()
    fun drawSize(): Long = PackedSize.of(scope.size.width, scope.size.height)

    inner class Context {
        fun canvas(): Canvas = scope.drawContext.canvas
    }
}
