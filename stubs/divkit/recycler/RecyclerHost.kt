/* Stand-in for DivKit's gallery view holder of a recycler view (null while none is attached). */
package recycler

import android.view.ViewGroup

open class RecyclerHost(@JvmField var recyclerView: ViewGroup?)
