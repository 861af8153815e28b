/* Stand-in for Compose's Painter as the code overrides it (packed sizes, wrapped filter and direction), under the name the code uses. */
package paint

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import geometry.PackedSize
import graphics.FilterWrapper
import layout.Direction
import render.RenderScope

abstract class BasePainter : Painter() {
    abstract fun intrinsicSize(): Long
    abstract fun RenderScope.onDraw()
    open fun applyColorFilter(colorFilter: FilterWrapper?): Boolean = false
    open fun applyLayoutDirection(layoutDirection: Direction) {}

    final override val intrinsicSize: Size
        get() = intrinsicSize().let { Size(PackedSize.width(it), PackedSize.height(it)) }

    final override fun DrawScope.onDraw() = RenderScope(this).onDraw()

    final override fun applyColorFilter(colorFilter: ColorFilter?): Boolean =
        applyColorFilter(colorFilter?.let { FilterWrapper(it.asAndroidColorFilter()) })

    /**
     * Returns true whatever the subclass does, whereas Painter's own default gives false.
     */
    final override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        applyLayoutDirection(Direction.entries[layoutDirection.ordinal])
        return true
    }
}
