/* Stand-in for Compose's ParagraphInfo (internal there): one paragraph of a MultiParagraph, which paints itself and has a height. */
package layout

import graphics.DrawCanvas
import graphics.Shadow
import style.LineDecoration
import util.DrawOption

class ParagraphInfo(val paragraph: Paragraph) {
    interface Paragraph {
        fun paint(canvas: DrawCanvas, brush: DrawOption, alpha: Float, shadow: Shadow, decoration: LineDecoration, drawStyle: DrawOption)

        fun height(): Float
    }
}
