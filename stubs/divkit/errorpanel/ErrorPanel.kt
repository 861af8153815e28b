/* Stand-in for DivKit's error panel: its view, its details view while shown, and the report it copies. */
package errorpanel

import android.view.View
import divview.DivCardView

class ErrorPanel(@JvmField val view: View, @JvmField val reportSource: Report) {
    @JvmField var detailsView: View? = null

    class Report(val errors: List<Throwable>, val warnings: List<Throwable>, val divView: DivCardView)
}
