/* Stand-in for DivKit's AspectImageView.Scale, under the name the code uses. */
package ad.playback

enum class ImageScale { NO_SCALE, FIT, FILL, STRETCH }
