/* Stand-in for Compose's Offset (x and y packed as two floats in one Long), under the name the code uses. */
package geometry

object PackedOffset {
    fun of(x: Float, y: Float): Long = PackedSize.of(x, y)
    fun x(packed: Long): Float = PackedSize.width(packed)
    fun y(packed: Long): Float = PackedSize.height(packed)
}
