/*
 * Robolectric tests of ClickActionListener, whose second constructor argument chooses what a click
 * does. With 0 it opens a popup menu of an AdMenuOwner's items and hands the picked item to the
 * binder. With 1 it toggles mute on a video controller and flips the button's tag. With 2 it
 * reloads the ad browser's WebView. Each test builds its target by hand and checks the outcome
 * through the popup menu shadow or calls it records.
 */
package ad.click

import android.app.Activity
import android.app.Application
import android.webkit.WebView
import android.widget.ImageView
import com.velvovik.adapters.exchange.rendering.interstitial.c_2
import com.velvovik.adapters.exchange.rendering.views.browser.AdBrowserActivity
import com.velvovik.adapters.exchange.rendering.views.browser.e_2
import core.DivView
import expression.ExpressionResolver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClickActionListenerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun overflowMenuShowsItsItemsAndBindsTheirActions() {
        val handled = ArrayList<String>()
        val binder = object : AdMenuOwner.Binder {
            override fun handleAction(divView: DivView, item: AdMenuOwner.Item, resolver: ExpressionResolver) { handled.add(item.action) }
        }
        val context = AdMenuOwner.BindingContext(DivView(activity), object : ExpressionResolver {})
        val items = listOf(AdMenuOwner.Item(AdMenuOwner.Label("Share"), "share"), AdMenuOwner.Item(AdMenuOwner.Label("Hide"), "hide"))
        val anchor = ImageView(activity).also { activity.setContentView(it) }
        ClickActionListener(AdMenuOwner(AdMenuOwner.Menu(context, items, binder)), 0).onClick(anchor)
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        assertEquals(listOf("Share", "Hide"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        // Performing identifier 0 picks the first item, Share, so only its action reaches the
        // binder.
        menu.performIdentifierAction(0, 0)
        assertEquals(listOf("share"), handled)
    }

    @Test
    fun muteButtonTogglesTheVideoAndItsIcon() {
        val ad = c_2().apply { u = c_2.VideoController() }
        val button = ImageView(activity).apply { tag = "off" }
        val listener = ClickActionListener(ad, 1)
        listener.onClick(button)
        assertEquals(listOf("on", true), listOf(button.tag, ad.u.muted))
        listener.onClick(button)
        assertEquals(listOf("off", false), listOf(button.tag, ad.u.muted))
        // A third click mutes again, and the controller has logged one command per click: 3 each
        // time it mutes and 4 when it unmutes.
        listener.onClick(button)
        assertEquals(listOf(true, listOf(3, 4, 3)), listOf(ad.u.muted, ad.u.commands))
    }

    @Test
    fun refreshReloadsTheBrowserPage() {
        var reloads = 0
        val browser = Robolectric.buildActivity(AdBrowserActivity::class.java).setup().get()
        browser.b = object : WebView(browser) { override fun reload() { reloads++ } }
        ClickActionListener(e_2().apply { k = e_2.EventsListener(browser) }, 2).onClick(browser.b)
        // This e_2 has no events listener set, so the click must not reload, and the count stays
        // at 1 from the first listener alone.
        ClickActionListener(e_2(), 2).onClick(browser.b)
        assertEquals(1, reloads)
    }
}
