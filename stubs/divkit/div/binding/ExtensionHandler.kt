/* Stand-in for DivKit's DivExtensionHandler: binds an extension to the view of a div it matches. */
package div.binding

import android.view.View
import core.DivView
import expression.ExpressionResolver
import model.Div

interface ExtensionHandler {
    fun matches(div: Div): Boolean
    fun bindView(divView: DivView, resolver: ExpressionResolver, view: View?, div: Div)
    fun unbindView(divView: DivView, resolver: ExpressionResolver, view: View, div: Div)
}
