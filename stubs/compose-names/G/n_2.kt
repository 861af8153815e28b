/*
 * androidx.compose.material3.Text; the arguments its default mask marks are left at their defaults.
 */
package G

import H.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object n_2 {
    /**
     * Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
     * textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout); bit i of
     * defaults marks parameter i of material3 Text (which also has textDecoration at 8) as unset.
     */
    @JvmStatic
    fun a(
        text: String, modifier: Modifier, color: Color, fontSize: TextUnit, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun set(bit: Int) = defaults and (1 shl bit) == 0
        composer.runComposable {
            // letterSpacing, lineHeight and minLines are dropped, so Text always uses its own
            // defaults for them.
            Text(
                text = text,
                modifier = modifier,
                color = color,
                fontSize = fontSize,
                fontStyle = if (set(4)) fontStyle else null,
                fontWeight = if (set(5)) fontWeight else null,
                fontFamily = if (set(6)) fontFamily else null,
                textAlign = if (set(9)) textAlign else null,
                overflow = if (set(11)) overflowOf(overflow) else TextOverflow.Clip,
                softWrap = if (set(12)) softWrap else true,
                maxLines = if (set(13)) maxLines else Int.MAX_VALUE,
                onTextLayout = if (set(15)) onTextLayout else null,
            )
        }
    }

    private fun overflowOf(value: Int) = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
