package theme

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import utils.JsonUtils

/** The theme helpers under the names the update, wallpapers and mod guide pages import them by. */
val AppFontFamily get() = app.ui.theme.AppFontFamily

typealias ThemeTextSize = app.ui.theme.ThemeTextSize

object ThemeFonts {
    val mainFont get() = app.ui.theme.AppFontFamily
}

/** material3 Text under the name the update page calls; fromJson is JsonUtils.fromJson. */
object ComposeText {
    @Composable
    operator fun invoke(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        textAlign: TextAlign? = null,
        overflow: TextOverflow = TextOverflow.Clip,
        maxLines: Int = Int.MAX_VALUE,
    ) = Text(
        text, modifier, color, fontSize, fontWeight = fontWeight, fontFamily = fontFamily,
        textAlign = textAlign, overflow = overflow, maxLines = maxLines,
    )

    fun <T> fromJson(json: String?, cls: Class<T>): T? = JsonUtils.fromJson(json, cls)
}
