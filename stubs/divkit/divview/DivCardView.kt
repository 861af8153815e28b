/* Stand-in for DivKit's Div2View with the scope its view-bound work runs in. */
package divview

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

open class DivCardView(context: Context) : DivRootView(context) {
    val viewScope: CoroutineScope = MainScope()
}
