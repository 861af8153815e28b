/*
 * Runs one of several click actions, chosen by `what`, on a `target` that has to be cast to the
 * type that case expects. If `what` and the target type do not match, the cast throws
 * ClassCastException. Case 0 fills a PopupMenu from the owner's menu model, attaching an
 * ItemClickHandler to each entry, and then shows it. Case 1 switches an ImageView between two tags
 * and sends a command for each switch. Case 2 reloads the browser in an AdBrowserActivity. All
 * other values hand the view to static helpers.
 */
package ad.click

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.PopupMenu

import com.velvovik.adapters.exchange.LogUtil
import com.velvovik.adapters.exchange.rendering.interstitial.c_2
import com.velvovik.adapters.exchange.rendering.views.browser.AdBrowserActivity
import com.velvovik.adapters.exchange.rendering.views.browser.e_2
import com.inmobi.media.k2_2
import com.vungle.ads.I_2

import menu.ItemClickHandler

internal class ClickActionListener(
    val target: Any,
    val what: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (what) {
            0 -> {
                // Only an AdMenuOwner target is valid for this case.
                val owner = target as AdMenuOwner
                val popup = PopupMenu(view.context, view)
                val menuModel = owner.menu
                // If the menu model is null, no items are added, but the show steps below still
                // run.
                if (menuModel != null) {
                    val context = menuModel.context
                    val menu = popup.b
                    for (item in menuModel.menuItems) {
                        val order = 0
                        // The id is read before addInternal, so each handler receives the value
                        // from before its own item was added.
                        val id = menu.f.size
                        // The label is evaluated once, when the popup is built, so the shown title
                        // does not follow later changes in the resolver.
                        val title = item.label.evaluate(context.resolver)
                        menu.addInternal(0, 0, order, title).p =
                            ItemClickHandler(context.divView, item, context.resolver, menuModel.binder, id)
                    }
                }
                val helper = popup.d
                if (!helper.b()) {
                    if (helper.e == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    helper.showPopup(0, 0, false, false)
                }
            }

            1 -> {
                val mDownloadListener = target as c_2
                if (mDownloadListener.u != null) {
                    // An "off" tag sends command 3 and sets the tag to "on". Any other tag sends
                    // 4 and sets "off". Nothing happens while u is null.
                    if (((view as ImageView).tag as String) == "off") {
                        mDownloadListener.u.sendCommand(3)
                        view.setImageResource(2131231097)
                        view.tag = "on"
                        return
                    }
                    mDownloadListener.u.sendCommand(4)
                    view.setImageResource(2131231098)
                    view.tag = "off"
                }
            }

            2 -> {
                val mControlsEventsListener = target as e_2
                val listener = mControlsEventsListener.k
                // A null listener is only logged. In that case the click does nothing else.
                if (listener != null) {
                    (listener.activity as AdBrowserActivity).b?.reload()
                } else {
                    LogUtil.error("b", "Refresh button click failed: browserControlsEventsListener is null")
                }
            }

            // Every `what` other than 0 to 3 falls through to I_2.d, so those values require an
            // I_2 target.
            3 -> k2_2.a(target as k2_2, view)
            else -> I_2.d(target as I_2, view)
        }
    }
}
