/* Stand-in for DivKit's grid layout with its column count. */
package widgets

import android.content.Context
import android.widget.FrameLayout

open class GridContainer(context: Context) : FrameLayout(context) {
    var columnCount = 1
        private set

    fun setColumnCount(count: Int) {
        columnCount = count
        requestLayout()
    }
}
