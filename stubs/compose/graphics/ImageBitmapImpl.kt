/* Stand-in for Compose's AndroidImageBitmap (internal there): an ImageBitmap over an android Bitmap. */
package graphics

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

class ImageBitmapImpl(val bitmap: Bitmap) : ImageBitmap by bitmap.asImageBitmap()
