/* Stand-in for a DivKit container with a fading child view. */
package widgets

import android.content.Context
import android.view.View

class AnimatedContainer {
    open class FadingView(context: Context) : View(context) {
        var fadeProgress = 1f
    }
}
