/* Stand-in for Compose's Size (a width and height packed as two floats in one Long), under the name the code uses. */
package geometry

class PackedSize(val packed: Long) {
    override fun equals(other: Any?) = other is PackedSize && other.packed == packed
    override fun hashCode() = packed.hashCode()

    companion object {
        fun of(width: Float, height: Float): Long =
            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
        fun width(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
        fun height(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}
