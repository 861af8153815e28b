/* Stand-in for DivKit's AspectImageView with its image scale. */
package images

import ad.playback.ImageScale
import android.content.Context
import android.widget.ImageView

open class ScalableImageView(context: Context) : ImageView(context) {
    var imageScale = ImageScale.NO_SCALE
        private set

    fun setScale(scale: ImageScale) {
        imageScale = scale
        scaleType = when (scale) {
            ImageScale.FIT -> ScaleType.FIT_CENTER
            ImageScale.FILL -> ScaleType.CENTER_CROP
            ImageScale.STRETCH -> ScaleType.FIT_XY
            ImageScale.NO_SCALE -> ScaleType.CENTER
        }
    }
}
