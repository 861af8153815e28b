/* Stand-in for DivKit's OverflowMenuWrapper: the overflow menu of a div (its binding context, items and
   action binder), null when the div has none. */
package ad.click

import core.DivView
import expression.ExpressionResolver

class AdMenuOwner(val menu: Menu?) {
    class BindingContext(val divView: DivView, val resolver: ExpressionResolver)

    class Label(private val text: String) {
        /**
         * Ignores the resolver; DivKit evaluates expressions against it.
         */
        fun evaluate(resolver: ExpressionResolver): String = text
    }

    class Item(val label: Label, val action: String)

    interface Binder {
        fun handleAction(divView: DivView, item: Item, resolver: ExpressionResolver)
    }

    class Menu(val context: BindingContext, val menuItems: List<Item>, val binder: Binder)
}
