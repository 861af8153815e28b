package app.ui.theme

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import java.io.File
import org.landato.mansionhouse.R

/**
 * The app's one typeface (res/font/app_font.ttf).
 */
val AppFontFamily = FontFamily(Font(R.font.app_font))

/**
 * A text size of value dp. The pages size their text in dp, so the system font scale leaves the
 * layout as drawn.
 */
@Composable
fun scaledSp(value: Number): TextUnit = with(LocalDensity.current) { value.toFloat().dp.toSp() }

/**
 * The font family under the names the pages read it by.
 */
object ThemeColors {
    /**
     * Both names return the same FontFamily instance.
     */
    val fontFamily get() = AppFontFamily
    val appFontFamily get() = AppFontFamily
}

/**
 * Text sizes (scaledSp) under the names the pages call, the device language, and the skin hand-off.
 */
object ThemeTextSize {
    /**
     * Lets pages write ThemeTextSize(14) for scaledSp(14).
     */
    @Composable
    operator fun invoke(value: Number) = scaledSp(value)

    @Composable
    fun textSize(value: Number) = scaledSp(value)

    /**
     * Qualified, because an unqualified scaledSp here would resolve to this member and call
     * itself.
     */
    @Composable
    fun scaledSp(value: Number) = app.ui.theme.scaledSp(value)

    /** The language code of the device, e.g. "en", "ru" or "pt". */
    fun languageCode(context: Context): String = context.resources.configuration.locales[0].language

    /**
     * Hands the bundled skin image at assets/path on to the app that opens PNG images (the game
     * imports a skin so), the way the mod install hands on a mod file: a copy in the app's files
     * shared through its FileProvider. Shows the install-failed toast when that cannot be done.
     */
    fun applySkin(activity: Activity, path: String) {
        try {
            // Only the file name is kept, so skins/a.png and x/a.png both land in files/a.png and
            // the later copy overwrites the earlier.
            val file = File(activity.filesDir, path.substringAfterLast('/'))
            activity.assets.open(path).use { input -> file.outputStream().use { input.copyTo(it) } }
            // The authority is the package name plus ".provider". getUriForFile throws when no
            // such provider covers filesDir, which ends in the toast.
            val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
            val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/png")
            // NEW_TASK starts the viewer in its own task. The read grant lets it open the content
            // URI without a storage permission.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            activity.startActivity(intent)
        } catch (_: Exception) {
            Toast.makeText(activity, activity.getString(R.string.tacoho_cant_install_mod), Toast.LENGTH_SHORT).show()
        }
    }
}
