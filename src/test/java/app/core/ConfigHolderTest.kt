/*
 * Tests ConfigHolder's static helpers, which cover typeface styles, focus event delivery, serial
 * descriptor hashing, lenient formatting, editor hints, slot table arrays, UTF-8 length,
 * conversions, scrollable semantics nodes, bitmaps, spans and paragraph drawing. Most cases call a
 * helper with hand-built input and trace the exact numbers it must return. The focus, scroll and
 * paragraph cases first build a small node tree, a Compose screen or a canvas, then check what the
 * helper reads from it or draws on it.
 */
package app.core

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import focus.FocusEventNode
import focus.FocusState
import focus.FocusTargetNode
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import layout.MultiParagraphLayout
import layout.ParagraphInfo
import node.LayoutNode
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import runtime.Anchor
import scroll.ScrollCandidate

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConfigHolderTest {
    /**
     * A focus event node that records every state delivered to it.
     */
    private class EventNode(val events: MutableList<FocusState>) : ui.Modifier.Node(), FocusEventNode {
        override fun getNode() = this
        override fun onFocusEvent(focusState: FocusState) { events += focusState }
    }

    @Test
    fun typefaceStyleFromWeightAndItalic() {
        // A weight of semibold or heavier sets bit 1 and the italic flag sets bit 2: italic bold
        // gives 3, semibold alone 1, italic normal 2, and medium 0.
        assertEquals(3, ConfigHolder.typefaceStyle(1, FontWeight.Bold))
        assertEquals(1, ConfigHolder.typefaceStyle(0, FontWeight.SemiBold))
        assertEquals(2, ConfigHolder.typefaceStyle(1, FontWeight.Normal))
        assertEquals(0, ConfigHolder.typefaceStyle(0, FontWeight.Medium))
    }

    @Test
    fun focusEventNodesAboveATargetGetItsState() {
        val events = mutableListOf<FocusState>()
        // Kind bits are set by hand; the event node's aggregate child set holds its own 0x1000
        // bits plus the target's 0x400 bits.
        val eventNode = EventNode(events).apply { kindSet = 0x1000; aggregateChildKindSet = 0x1400; isAttached = true }
        val target = FocusTargetNode().apply { kindSet = 0x400; aggregateChildKindSet = 0x400; isAttached = true; state = FocusState.Captured }
        eventNode.child = target
        target.parent = eventNode
        // Both nodes share one layout node whose chain runs from the event node down to the
        // target.
        val layout = LayoutNode(LayoutNode.NodeChain(eventNode, target))
        eventNode.layoutNode = layout
        target.layoutNode = layout
        // Visiting from the target delivers its Captured state once to the event node above it.
        ConfigHolder.visitAncestors(target)
        assertEquals(listOf(FocusState.Captured), events)
        target.state = FocusState.Inactive
        // findNodeState reads the state of the target below the event node, so the change to
        // Inactive is seen.
        assertEquals(FocusState.Inactive, ConfigHolder.findNodeState(eventNode))
        eventNode.isAttached = false
        // Once the event node is detached, findNodeState throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { ConfigHolder.findNodeState(eventNode) }
    }

    @Test
    fun descriptorHashMatchesKotlinxSerialization() {
        val point = buildClassSerialDescriptor("Point") {
            element("x", Int.serializer().descriptor)
            element("label", String.serializer().descriptor)
        }
        // With no extra type arguments, typeHashCode must equal the descriptor's own hashCode.
        assertEquals(point.hashCode(), ConfigHolder.typeHashCode(point, emptyArray()))
    }

    @Test
    fun lenientFormatFillsPlaceholdersAndListsTheRest() {
        // Too few arguments leave the remaining %s as written; extra arguments are appended in
        // square brackets, with null written as null.
        assertEquals("1 of %s", ConfigHolder.lenientFormat("%s of %s", 1))
        assertEquals("a 1 [2, null]", ConfigHolder.lenientFormat("a %s", 1, 2, null))
        val broken = object { override fun toString(): String = throw IllegalStateException() }
        // An argument whose toString throws is replaced by a marker ending in the exception's
        // class name, and the format does not fail.
        assertTrue(ConfigHolder.lenientFormat("%s", broken).endsWith(" threw java.lang.IllegalStateException>"))
    }

    @Test
    fun editorTakesTheHintOfTheClosestHintedParent() {
        val context = Robolectric.buildActivity(ComponentActivity::class.java).get()
        val field = TextView(context)
        // The hinted parent sits two levels above the field, so the lookup must walk past the
        // plain FrameLayout between them.
        val hinted = object : FrameLayout(context), androidx.appcompat.widget.k0_2 { override fun a() = "Search mods" }
        hinted.addView(FrameLayout(context).apply { addView(field) })
        val info = EditorInfo()
        ConfigHolder.setHintFromParent(BaseInputConnection(field, false), info, field)
        assertEquals("Search mods", info.hintText)
    }

    @Test
    fun slotTableAnchorsAndGroupFields() {
        val anchors = arrayListOf(Anchor(2), Anchor(5), Anchor(-1))
        // Searching anchors 2, 5, -1 with size 10 finds 5 at index 1; 6 is absent and returns -3,
        // the negative form -(2)-1 of insertion index 2.
        assertEquals(1, ConfigHolder.binarySearchIndex(anchors, 5, 10))
        assertEquals(-3, ConfigHolder.binarySearchIndex(anchors, 6, 10))
        // Location 9 gives insertion point 2.
        assertEquals(2, ConfigHolder.insertionPoint(anchors, 9, 10))
        val groups = IntArray(10)
        // Slot 6 gets bits 28 and 30, and slot 9 below gets 4; group 1's readers then see these
        // values.
        groups[6] = (1 shl 28) or (1 shl 30)
        ConfigHolder.setDataIndex(1, 5, groups)
        ConfigHolder.setOffset(1, 7, groups)
        groups[9] = 4
        assertEquals(5, ConfigHolder.getDataIndex(groups, 1))
        assertEquals(7, ConfigHolder.getOffset(groups, 1))
        assertTrue(ConfigHolder.isBitSet28(groups, 1) && ConfigHolder.isBitSet30(groups, 1))
        // From the fields set above, the end computed for group 1 is 6.
        assertEquals(6, ConfigHolder.computeEnd(groups, 1))
        // A data index this large is rejected with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { ConfigHolder.setDataIndex(1, 67108863, groups) }
    }

    @Test
    fun utf8LengthCountsBytesPerChar() {
        // a takes 1 byte, é 2, € 3 and the emoji's surrogate pair 4, giving 10.
        assertEquals(10L, ConfigHolder.utf8Length("a\u00e9\u20ac\ud83d\ude00"))
        // A high surrogate with no low surrogate after it counts as 1 byte, plus 1 for x, giving
        // 2.
        assertEquals(2L, ConfigHolder.utf8Length("\ud800x"))
    }

    @Test
    fun conversionsAndTheirErrors() {
        assertTrue(ConfigHolder.intToBoolean(1))
        // Only 0 and 1 convert; any other value fails with a message naming it.
        assertEquals("Unable to convert 2 to boolean", assertThrows(IllegalArgumentException::class.java) { ConfigHolder.intToBoolean(2) }.message)
        val items = listOf(1, 2).map { n -> object : model.JsonConvertible { override fun toJson() = n * 10 } }
        // Each item contributes its toJson result, in list order.
        assertEquals(JSONArray(listOf(10, 20)).toString(), ConfigHolder.toJsonArray(items).toString())
        assertEquals("count cannot be negative but was: -1", assertThrows(IllegalArgumentException::class.java) { ConfigHolder.checkNonNegative(-1, "count") }.message)
        // Sealing a non-empty builder makes it reject mutation, while sealing an empty one returns
        // the shared Empty instance.
        val sealed = ConfigHolder.sealBuffer(maps.MapBuilder(listOf("x")))
        assertThrows(UnsupportedOperationException::class.java) { sealed.checkIsMutable() }
        assertSame(maps.MapBuilder.Empty, ConfigHolder.sealBuffer(maps.MapBuilder()))
    }

    @Test
    fun scrollableNodesAreCollectedWithTheirDepth() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // A 60 dp column holding 30 text rows is the only scrollable node on screen.
            Column(Modifier.height(60.dp).verticalScroll(rememberScrollState())) { repeat(30) { Text("row $it") } }
        }
        // Idling the main looper lets composition and layout finish before semantics are read.
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // The Compose view is the first child of the content view's first child, and its semantics
        // owner gives the unmerged root.
        val root = (content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val found = mutableListOf<ScrollCandidate>()
        // Collection starts at depth 0, so the scrollable column one level down is reported at
        // depth 1 with a viewport of nonzero height.
        ConfigHolder.collectVisibleNodes(semantics.SemanticsNode(root), 0) { found += it }
        assertEquals(1, found.size)
        assertEquals(1, found[0].depth)
        assertTrue(found[0].viewportBoundsInWindow.height > 0)
    }

    @Test
    fun bitmapSpanAndParagraphHelpers() {
        // With 0 as the last argument the bitmap is ARGB_8888 and keeps the requested height.
        val image = ConfigHolder.createBitmap(10, 20, 0)
        assertEquals(Bitmap.Config.ARGB_8888, image.bitmap.config)
        assertEquals(20, image.height)
        val text = SpannableStringBuilder("hello")
        ConfigHolder.setUniqueSpan(text, StyleSpan(1), 0, 5)
        // A second span of the same class over the range replaces the first, so only style 2
        // remains.
        ConfigHolder.setUniqueSpan(text, StyleSpan(2), 0, 5)
        assertEquals(listOf(2), text.getSpans(0, 5, StyleSpan::class.java).map { it.style })
        val tops = mutableListOf<Int>()
        fun paragraph(height: Float) = ParagraphInfo(object : ParagraphInfo.Paragraph {
            override fun paint(canvas: Canvas, brush: util.DrawOption, alpha: Float, shadow: androidx.compose.ui.graphics.Shadow,
                               decoration: androidx.compose.ui.text.style.TextDecoration, drawStyle: util.DrawOption) {
                // Records the canvas clip top while each paragraph paints, which shows how far
                // drawItems has translated the canvas.
                tops += canvas.nativeCanvas.clipBounds.top
            }
            override fun height() = height
        })
        val option = object : util.DrawOption {}
        val canvas = Canvas(android.graphics.Canvas(Bitmap.createBitmap(10, 40, Bitmap.Config.ARGB_8888)))
        // Paragraphs of heights 10 and 5 are drawn one below the other: the first at offset 0, the
        // second after the canvas moves down 10, so its clip top reads -10.
        ConfigHolder.drawItems(MultiParagraphLayout(listOf(paragraph(10f), paragraph(5f))), canvas, option, 1f,
            androidx.compose.ui.graphics.Shadow.None, androidx.compose.ui.text.style.TextDecoration.None, option)
        assertEquals(listOf(0, -10), tops)
    }
}
