/* Stand-in for DivKit's accessibility delegate of a gallery's recycler view. */
package recycler

import android.view.View
import android.view.ViewGroup

class RecyclerHostDelegate(val recyclerView: ViewGroup, val host: RecyclerHost) : View.AccessibilityDelegate()
