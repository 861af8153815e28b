/* Stand-in for DivKit's Div2View as the code reads it: its Div2Component. */
package divview

import android.content.Context
import android.widget.FrameLayout
import carddata.CardData
import variables.StoredVariable

open class DivRootView(context: Context) : FrameLayout(context) {
    var divData: CardData? = null
    val div2Component = Div2Component()

    class VariableController {
        val view = LinkedHashMap<String, StoredVariable>()
    }

    class Div2Component {
        val dependencies = ArrayList<Any?>()
        private val variables = VariableController()
        /**
         * Each view gets its own globals here, whereas DivKit shares global variables across views
         * of one configuration.
         */
        private val globals = VariableController()

        fun resolveDependency(): Any? = dependencies.firstOrNull()
        fun variableController() = variables
        fun globalVariableController() = globals
    }
}
