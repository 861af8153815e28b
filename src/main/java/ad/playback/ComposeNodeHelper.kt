package ad.playback

import android.app.WallpaperManager
import androidx.compose.runtime.Composable
import app.ui.theme.scaledSp
import org.landato.mansionhouse.MainActivity

/**
 * The wallpapers and mod guide pages' helpers: their text size and setting a wallpaper.
 */
object ComposeNodeHelper {
    @Composable
    fun textSize(value: Float) = scaledSp(value)

    /** Sets the bundled image at assets/path as the device wallpaper (needs SET_WALLPAPER). */
    fun openWallpaper(activity: MainActivity, path: String) {
        // The asset stream is closed by use whether setStream returns or throws. A path missing
        // from the assets throws IOException to the caller.
        activity.assets.open(path).use { WallpaperManager.getInstance(activity).setStream(it) }
    }
}
