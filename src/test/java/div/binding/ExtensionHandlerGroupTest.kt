/*
 * Covers two uses of ExtensionHandlerGroup. As a list of extension handlers, it calls bind and
 * unbind only on handlers whose matches accepts the div, and only when the div has a non-empty
 * extension list. Built from a PageSource with a damping ratio and a stiffness, it acts as an
 * indexed set of spring specs.
 */
package div.binding

import android.app.Application
import android.view.View
import androidx.compose.animation.core.FloatSpringSpec
import androidx.test.core.app.ApplicationProvider
import core.DivView
import expression.ExpressionResolver
import model.Div
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import paging.PageSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtensionHandlerGroupTest {
    @Test
    fun onlyMatchingHandlersOfDivsWithExtensionsAreCalled() {
        val calls = ArrayList<String>()
        // Each fake handler records its own name with every bind or unbind it receives, so the
        // list shows exactly which handlers ran.
        fun handler(name: String, match: Boolean) = object : ExtensionHandler {
            override fun matches(div: Div) = match
            override fun bindView(divView: DivView, resolver: ExpressionResolver, view: View?, div: Div) { calls.add("bind $name") }
            override fun unbindView(divView: DivView, resolver: ExpressionResolver, view: View, div: Div) { calls.add("unbind $name") }
        }
        val group = ExtensionHandlerGroup(arrayListOf(handler("a", true), handler("b", false)))
        val context = ApplicationProvider.getApplicationContext<Application>()
        val divView = DivView(context); val resolver = object : ExpressionResolver {}; val view = View(context)
        // Of the four calls, only the first two reach handler a. Handler b never matches, and divs
        // with an empty or null extension list skip every handler, even with a null view.
        group.bindViews(divView, resolver, view, Div(listOf("ext")))
        group.unbindViews(divView, resolver, view, Div(listOf("ext")))
        group.bindViews(divView, resolver, view, Div(emptyList()))
        group.bindViews(divView, resolver, null, Div(null))
        assertEquals(listOf("bind a", "unbind a"), calls)
    }

    @Test
    fun springGroupHasOneSpecPerComponent() {
        val group = ExtensionHandlerGroup(PageSource(0.001f, 0.5f), 1f, 200f)
        val first = group[0] as FloatSpringSpec
        // Component 0 uses the given damping ratio 1 and stiffness 200 unchanged.
        assertEquals(listOf(1f, 200f), listOf(first.dampingRatio, first.stiffness))
        // For the same move from 0 to 1 starting at rest, component 1 settles sooner than
        // component 0, so the two specs are not identical.
        assertTrue(first.getDurationNanos(0f, 1f, 0f) > group[1].getDurationNanos(0f, 1f, 0f))
    }
}
