/* Stand-in for Compose's Size(width, height) factory, under the name the code uses; gives the packed value. */
package sizes

import geometry.PackedSize

object SizeFactory {
    fun of(width: Int, height: Int): Long = PackedSize.of(width.toFloat(), height.toFloat())
}
