/*
 * Drives the slider pager state and its helpers under Robolectric: raw scroll deltas,
 * scroll-to-page, save and restore, nested-scroll and fling handling, and several ActionLambda and
 * DispatchingLambda cases such as deep-link parsing, column saturation and the error overlay.
 * JUnit makes a new instance for every test, so the state and its layout node are rebuilt each
 * time and the remeasure count starts at zero. The state is seeded with one measured page and
 * hooked to the node, which is how scrolls show up as remeasure requests.
 */
package app.pager

import android.app.Application
import android.content.ClipboardManager
import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.runtime.saveable.SaverScope
import androidx.test.core.app.ApplicationProvider
import divview.DivCardView
import errorpanel.ErrorPanel
import errors.ErrorModel
import errors.ErrorViewController
import geometry.PackedOffset
import java.util.concurrent.CancellationException
import kotlinx.coroutines.runBlocking
import motion.FlingVelocity
import node.LayoutTreeNode
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import widgets.GridContainer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val node = LayoutTreeNode()
    /**
     * The state starts on page 2 with no offset; its lambda gives 10, and the later asserts show 9
     * as the highest page reached.
     */
    private val state = SliderState(2, 0f) { 10 }.apply {
        g(PagerMeasureResult(listOf(PagerMeasureResult.Page(2, 0)), 100, 0, 0, 100, 0, 0f), true)
        f = 900L
        PagerMeasureResultSetter(this).onRemeasureAvailable(node)
    }

    @Test
    fun scrollMovesTheOffsetWithinBoundsAndAsksForRemeasure() {
        // A delta of -30 is consumed in full and becomes an offset of 30 / 100 = 0.3 page, against
        // the 100 in the seeded measure result.
        assertEquals(-30f, state.scrollableState.dispatchRawDelta(-30f))
        assertEquals(0.3f, state.currentPageOffsetFraction(), 1e-6f)
        assertTrue(state.E.value)
        assertEquals(1, node.remeasureRequests)
        // On page 9, the last, with no offset, a further forward drag of 50 is not consumed at
        // all.
        state.c.currentPageState.intValue = 9; state.c.pageOffsetState.floatValue = 0f
        assertEquals(0f, state.scrollableState.dispatchRawDelta(-50f), 0f)
        // ActionLambda with 0 returns the current page, 9 here.
        assertEquals(9, ActionLambda(state, 0).invoke())
    }

    @Test
    fun scrollToPageAndSaverKeepThePageInRange() {
        // The state is marked laid out before scrolling; page 15 lies past the last page and ends
        // at 9 with zero offset, while the remeasure count stays at 1.
        runBlocking { state.v_4.onLaidOut(); scrollToPageSuspendLambda(state, 15) }
        assertEquals(listOf(9, 0f, 1), listOf(state.currentPage(), state.currentPageOffsetFraction(), node.remeasureRequests))
        // The saver scope accepts every value; the list it saves restores to page 9 and keeps the
        // 10 of the original state.
        val saved = with(SliderState.Saver) { SaverScope { true }.save(state) }!!
        @Suppress("UNCHECKED_CAST") val restored = SliderRestoreLambda(saved as List<Any>)
        assertEquals(listOf(9, 10), listOf(restored.currentPage(), restored.maxOffset))
    }

    @Test
    fun flingConnectionCancelsFlingsAndConsumesDragsWithinThePage() {
        val connection = FlingScrollConnection(state)
        // A post-scroll from source 2 throws CancellationException instead of moving the pager,
        // which is how a fling is cut off.
        assertThrows(CancellationException::class.java) { connection.onPostScroll(2, 0L, PackedOffset.of(5f, 0f)) }
        // With no page offset, a pre-scroll consumes nothing.
        assertEquals(0L, connection.onPreScroll(1, PackedOffset.of(50f, 0f)))
        state.c.pageOffsetState.floatValue = 0.3f
        // With an offset of 0.3, 30 of the 50 is consumed, which is 0.3 × 100.
        assertEquals(30f, PackedOffset.x(connection.onPreScroll(1, PackedOffset.of(50f, 2f))), 1e-4f)
        // Only the x part of the available velocity is returned; its y part of 7 is dropped.
        assertEquals(FlingVelocity(5f, 0f), runBlocking { connection.onPostFling(FlingVelocity(0f, 0f), FlingVelocity(5f, 7f)) })
    }

    @Test
    fun aProvidedValueReachesItsHolder() {
        val reporter = reporting.HistogramReporter()
        val holder = ActionLambda(object : provider.ValueProvider { override fun get() = reporter }, 3).invoke() as holder.ResultHolder
        val end = System.currentTimeMillis() + 5_000
        // The result is set on another thread, so the test polls every 10 ms for up to 5 seconds
        // before asserting.
        while (holder.result == null && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(reporter, holder.result)
    }

    @Test
    fun deepLinkFragmentBecomesArgumentsAndRegex() {
        val result = ActionLambda(deeplink.DeepLinkPattern("app://mods/{id}#part/{name}.x"), 2).invoke()
        // Only the fragment after "#" is parsed: "name" is its one argument, literal text is
        // quoted with \Q and \E, and the argument becomes a lazy group of non-slash characters.
        assertEquals(Pair(listOf("name"), "\\Qpart/\\E([^/]+?)\\Q.x\\E"), result)
    }

    @Test
    fun smallLambdasCheckBundlesAndSaturateColumns() {
        // An empty bundle answers true for the key "k".
        assertEquals(true, DispatchingLambda(Bundle(), 3).invoke("k"))
        val grid = GridContainer(context)
        // 3_000_000_000 exceeds Int.MAX_VALUE; instead of wrapping to -1_294_967_296, the value is
        // clamped to Int.MAX_VALUE.
        DispatchingLambda(grid, 6).invoke(3_000_000_000L)
        assertEquals(Int.MAX_VALUE, grid.columnCount)
    }

    @Test
    fun errorOverlayShowsBadgeThenDetailsAndCopiesTheReport() {
        val controller = ErrorViewController(FrameLayout(context))
        // Updating the model makes the badge appear; clicking its first child opens the details,
        // which join the two messages with a blank line.
        controller.modelHolder.update(ErrorModel(2, 1, "bad json", "old field"))
        assertNotNull(controller.badgeContainer)
        controller.badgeContainer!!.getChildAt(0).performClick()
        assertEquals("bad json\n\nold field", controller.detailsView!!.textView.text.toString())
        // The hide button removes the details view and leaves the reference null.
        controller.detailsView!!.hideButton.performClick()
        assertEquals(null, controller.detailsView)
        val panel = ErrorPanel(controller.root, ErrorPanel.Report(listOf(IllegalStateException("bad json")), emptyList(), DivCardView(context)))
        panel.detailsView = controller.root
        // ActionLambda with 6 copies the report to the clipboard as JSON whose errors array holds
        // the exception's message.
        ActionLambda(panel, 6).invoke()
        val copied = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertEquals("bad json", JSONObject(copied).getJSONArray("errors").getJSONObject(0).getString("message"))
    }
}
