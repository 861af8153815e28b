/* Stand-in for Compose's Api26Bitmap.createBitmap (internal there). */
package graphics

import android.graphics.Bitmap
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.toAndroidColorSpace

object Bitmaps {
    fun create(width: Int, height: Int, config: Int, hasAlpha: Boolean, colorSpace: ColorSpace): Bitmap =
        Bitmap.createBitmap(null, width, height, ImageConfig.check(config), hasAlpha, colorSpace.toAndroidColorSpace())
}
