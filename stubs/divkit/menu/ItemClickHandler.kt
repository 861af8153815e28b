/* Stand-in for DivKit's overflow menu item click handler: hands the item's action to the binder. */
package menu

import ad.click.AdMenuOwner
import android.view.MenuItem
import core.DivView
import expression.ExpressionResolver

class ItemClickHandler(
    val divView: DivView,
    val item: AdMenuOwner.Item,
    val resolver: ExpressionResolver,
    val binder: AdMenuOwner.Binder,
    val id: Int,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        binder.handleAction(divView, item, resolver)
        return true
    }
}
