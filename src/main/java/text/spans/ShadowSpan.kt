/*
 * Draws text with a shadow taken from an immutable ShadowParams value, which defines value
 * equality over its four fields.
 */
package text.spans

import android.text.TextPaint
import android.text.style.CharacterStyle

class ShadowSpan(
    val params: ShadowParams
) : CharacterStyle() {

    /**
     * A null paint is ignored, and note that setShadowLayer takes radius first, then the offsets,
     * then the color.
     */
    override fun updateDrawState(paint: TextPaint?) {
        paint?.setShadowLayer(params.radius, params.offsetX, params.offsetY, params.color)
    }

    class ShadowParams(
        val color: Int,
        val offsetX: Float,
        val offsetY: Float,
        val radius: Float,
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ShadowParams) {
                return false
            }
            // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
            // bit-based Float hashCode.
            if (offsetX.compareTo(other.offsetX) != 0) {
                return false
            }
            if (offsetY.compareTo(other.offsetY) != 0) {
                return false
            }
            if (radius.compareTo(other.radius) != 0) {
                return false
            }
            return color == other.color
        }

        /**
         * Combines the same four fields with the factor 31, so equal params give equal hashes.
         */
        override fun hashCode(): Int {
            var result = offsetX.hashCode()
            result = result * 31 + offsetY.hashCode()
            result = result * 31 + radius.hashCode()
            return result * 31 + color.hashCode()
        }

        override fun toString(): String =
            "ShadowParams(offsetX=$offsetX, offsetY=$offsetY, radius=$radius, color=$color)"
    }
}
