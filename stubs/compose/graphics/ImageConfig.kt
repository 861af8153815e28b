/* Stand-in for Compose's ImageBitmapConfig.toBitmapConfig (internal there): checks a config and gives its Bitmap.Config. */
package graphics

import android.graphics.Bitmap

object ImageConfig {
    fun check(config: Int): Bitmap.Config = when (config) {
        0 -> Bitmap.Config.ARGB_8888
        1 -> Bitmap.Config.ALPHA_8
        2 -> Bitmap.Config.RGB_565
        3 -> Bitmap.Config.RGBA_F16
        4 -> Bitmap.Config.HARDWARE
        else -> throw IllegalArgumentException("Unknown image bitmap config: $config")
    }
}
