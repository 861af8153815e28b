/* Stand-in for DivKit's frame that may let its children draw outside it. */
package widgets

import android.content.Context
import android.widget.FrameLayout

open class ClippableFrame(context: Context) : FrameLayout(context) {
    var needClipping = true
        private set

    fun setNeedClipping(needClipping: Boolean) {
        this.needClipping = needClipping
        clipChildren = needClipping
    }
}
