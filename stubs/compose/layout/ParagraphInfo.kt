/* Stand-in for Compose's ParagraphInfo (internal there): one paragraph of a MultiParagraph, which paints itself and has a height. */
package layout

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.style.TextDecoration
import util.DrawOption

class ParagraphInfo(val paragraph: Paragraph) {
    interface Paragraph {
        fun paint(canvas: Canvas, brush: DrawOption, alpha: Float, shadow: Shadow, decoration: TextDecoration, drawStyle: DrawOption)

        fun height(): Float
    }
}
