/* Stand-in for Compose's Rect(Offset, Size) from packed values, under the name the code uses. */
package geometry

import androidx.compose.ui.geometry.Rect

object RectFactory {
    fun rectOf(offset: Long, size: Long): Rect {
        val left = PackedOffset.x(offset)
        val top = PackedOffset.y(offset)
        return Rect(left, top, left + PackedSize.width(size), top + PackedSize.height(size))
    }
}
