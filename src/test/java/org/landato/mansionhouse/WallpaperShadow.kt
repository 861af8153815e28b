package org.landato.mansionhouse

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.InputStream

/**
 * Keeps the wallpaper a test sets. Robolectric's own WallpaperManager shadow names a class of a
 * later SDK (WallpaperDescription) and cannot load on SDK 35.
 */
@Implements(WallpaperManager::class)
class WallpaperShadow {
    /**
     * Only this setStream overload is shadowed; it keeps the decoded bitmap and returns 1, a
     * nonzero wallpaper id, which reports success.
     */
    @Implementation
    protected fun setStream(data: InputStream, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        wallpaper = BitmapFactory.decodeStream(data)
        return 1
    }

    companion object {
        /**
         * This is static and never cleared here, so a bitmap from an earlier test stays until the
         * next set.
         */
        var wallpaper: Bitmap? = null
    }
}
