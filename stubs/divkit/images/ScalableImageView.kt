/* Stand-in for DivKit's AspectImageView: its image scale sets the scale type. */
package images

import ad.playback.ImageScale
import android.content.Context
import android.widget.ImageView

open class ScalableImageView(context: Context) : ImageView(context) {
    fun setScale(scale: ImageScale) {
        scaleType = when (scale) {
            ImageScale.FIT -> ScaleType.FIT_CENTER
            ImageScale.FILL -> ScaleType.CENTER_CROP
            ImageScale.STRETCH -> ScaleType.FIT_XY
            ImageScale.NO_SCALE -> ScaleType.CENTER
        }
    }
}
