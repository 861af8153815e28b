/* Stand-in for DivKit's Div2View: the view a div card is bound into. */
package core

import android.content.Context
import android.widget.FrameLayout

open class DivView(context: Context) : FrameLayout(context)
