/* Stand-in for a DivKit view driven by an animator value. */
package views

import android.content.Context
import android.view.View

open class AnimatedView(context: Context) : View(context) {
    var animationValue = 0f
}
