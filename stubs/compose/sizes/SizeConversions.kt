/* Stand-in for Compose's IntSize.toSize() on packed values (two ints in, two floats out). */
package sizes

import geometry.PackedSize

object SizeConversions {
    fun toSize(intSize: Long): Long = PackedSize.of((intSize shr 32).toInt().toFloat(), intSize.toInt().toFloat())
}
