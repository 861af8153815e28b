/*
 * Gathers unrelated static helpers: focus-state lookup and focus-event dispatch over modifier node
 * chains, a serial descriptor hash, lenient formatting, UTF-8 length counting, anchor binary
 * search, scrollable semantics node discovery, accessors for five-int group records, span, trace
 * and drawing helpers. visitAncestors relies on findNodeState for each event node's state,
 * insertionPoint builds on binarySearchIndex, and computeEnd uses mapToKind. Instances serve as a
 * Clock backed by SystemClock, as an extractor output that drops all track data, and as a
 * constructor of TreeMaps.
 */
package app.core

import android.os.SystemClock
import android.os.Trace
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.appcompat.widget.k0_2
import collection.MutableVector
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import kotlinx.serialization.descriptors.SerialDescriptor
import errors.StringResources
import androidx.media3.common.util.Util
import androidx.media3.extractor.DiscardingTrackOutput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
import focus.FocusEventNode
import focus.FocusState
import focus.FocusTargetNode
import graphics.Bitmaps
import androidx.compose.ui.graphics.Canvas
import graphics.ImageBitmapImpl
import graphics.ImageConfig
import androidx.compose.ui.graphics.Shadow
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.TreeMap
import java.util.logging.Level
import java.util.logging.Logger
import androidx.compose.ui.layout.boundsInWindow
import layout.MultiParagraphLayout
import maps.MapBuilder
import model.JsonConvertible
import node.DelegatingNode
import node.LayoutNode
import node.NodeUtils
import org.json.JSONArray
import platform.SemanticsUtils
import com.google.gson.internal.ObjectConstructor
import runtime.Anchor
import androidx.compose.runtime.Composer
import runtime.Messages
import runtime.Preconditions
import scroll.ScrollCandidate
import androidx.compose.ui.semantics.SemanticsActions
import semantics.SemanticsNode
import semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import text.boldThreshold
import timing.Clock
import ui.Modifier
import androidx.compose.ui.unit.IntRect
import util.DrawOption
import util.StringBuilding

open class ConfigHolder : Clock, ExtractorOutput, ObjectConstructor<Any> {
    companion object {
        /**
         * Folds a style value and weight into one int: bold adds 1 and italic adds 2, so both give
         * 3. A weight counts as bold at or above FontWeight.boldThreshold, and italic means
         * fontStyle equals FontStyle.Italic.value; any other style value counts as upright.
         */
        @JvmStatic
        fun typefaceStyle(fontStyle: Int, fontWeight: FontWeight): Int {
            val isBold = fontWeight >= FontWeight.boldThreshold
            var style = 0
            val isItalic = fontStyle == FontStyle.Italic.value
            if (isItalic && isBold) style = 3
            else if (isBold) style = 1 else if (isItalic) style = 2
            return style
        }

        /**
         * Finds the state for an event node in two phases and returns the first FocusTargetNode
         * state with ordinal 0, 1 or 2. The first phase walks the node's own delegation chain and
         * the second searches its descendants. Delegating nodes are expanded only when their kind
         * set carries the 0x400 bit.
         */
        @JvmStatic
        fun findNodeState(eventNode: FocusEventNode): FocusState {
            var mutableEffectNodes: MutableVector<Modifier.Node?>? = null
            // traverse the delegation chain looking for focus targets
            var currentNode: Modifier.Node? = eventNode.getNode()
            while (currentNode != null) {
                if (currentNode is FocusTargetNode) {
                    val currentState = currentNode.focusState()
                    val ordinal = currentState.ordinal
                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                        return currentState
                    }
                } else if (currentNode.kindSet and 0x400 != 0 && currentNode is DelegatingNode) {
                    // Gathers the delegates that carry 0x400. The first match replaces
                    // currentNode. From the second match on, the first match and every later one
                    // are pushed onto mutableEffectNodes, which is created lazily with room for
                    // 16.
                    var delegate = currentNode.delegate
                    var count = 0
                    while (delegate != null) {
                        if (delegate.kindSet and 0x400 != 0) {
                            count++
                            if (count == 1) {
                                currentNode = delegate
                            } else {
                                if (mutableEffectNodes == null) {
                                    mutableEffectNodes = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                }
                                if (currentNode != null) {
                                    mutableEffectNodes.add(currentNode)
                                    currentNode = null
                                }
                                mutableEffectNodes.add(delegate)
                            }
                        }
                        delegate = delegate.child
                    }
                    // With exactly one match, the loop re-examines that delegate. Otherwise the
                    // next node is popped, and the walk ends once NodeUtils.pop returns null.
                    if (count == 1) continue
                }
                currentNode = NodeUtils.pop(mutableEffectNodes)
            }
            val root = eventNode.getNode()
            if (!root.isAttached) throw IllegalStateException("visitChildren called on an unattached node")
            val stack = MutableVector(arrayOfNulls<Modifier.Node>(16))
            val firstChild = root.child
            if (firstChild == null) NodeUtils.addChildren(stack, root)
            else stack.add(firstChild)
            while (stack.isNotEmpty()) {
                val childNode = stack.removeAt(stack.size - 1) as Modifier.Node
                // When nothing in this chain or below it carries 0x400, the chain itself is not
                // scanned and only its children are queued.
                if (childNode.aggregateChildKindSet and 0x400 == 0) {
                    NodeUtils.addChildren(stack, childNode)
                    continue
                }
                var child: Modifier.Node? = childNode
                // Walks down the chain to the first node carrying 0x400 and expands it as in the
                // first phase; then break ends this chain. Nodes below it are never queued, so on
                // each branch the search stops at the first such node.
                while (child != null) {
                    if (child.kindSet and 0x400 != 0) {
                        var branchMutable: MutableVector<Modifier.Node?>? = null
                        var queueNode: Modifier.Node? = child
                        while (queueNode != null) {
                            if (queueNode is FocusTargetNode) {
                                val currentState = queueNode.focusState()
                                val ordinal = currentState.ordinal
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return currentState
                                }
                            } else if (queueNode.kindSet and 0x400 != 0 && queueNode is DelegatingNode) {
                                var nodeCount = 0
                                var branches = queueNode.delegate
                                while (branches != null) {
                                    if (branches.kindSet and 0x400 != 0) {
                                        nodeCount++
                                        if (nodeCount == 1) {
                                            queueNode = branches
                                        } else {
                                            if (branchMutable == null) {
                                                branchMutable = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                            }
                                            if (queueNode != null) {
                                                branchMutable.add(queueNode)
                                                queueNode = null
                                            }
                                            branchMutable.add(branches)
                                        }
                                    }
                                    branches = branches.child
                                }
                                if (nodeCount == 1) continue
                            }
                            queueNode = NodeUtils.pop(branchMutable)
                        }
                        break
                    }
                    child = child.child
                }
            }
            return FocusState.Inactive
        }

        /**
         * Builds a hash from the descriptor's serial name, its type parameters, and the serial
         * names and kinds of its direct elements. Each list is folded with factor 31 in index
         * order.
         */
        @JvmStatic
        fun typeHashCode(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
            var typeHash = descriptor.serialName.hashCode() * 31 + Arrays.hashCode(typeParams)
            var namesHash = 1
            // i counts down from elementsCount to 1, so elementsCount - i visits indices 0, 1, 2
            // and onward in order. With no elements the body never runs and namesHash stays 1.
            for (i in descriptor.elementsCount downTo 1) {
                val element = descriptor.getElementDescriptor(descriptor.elementsCount - i)
                val name = element.serialName
                namesHash = namesHash * 31 + (name?.hashCode() ?: 0)
            }
            var kindsHash = 1
            for (i in descriptor.elementsCount downTo 1) {
                val kind = descriptor.getElementDescriptor(descriptor.elementsCount - i).kind
                kindsHash = 31 * kindsHash + (kind?.hashCode() ?: 0)
            }
            typeHash *= 31
            // Example with no elements: the result is ((nameHash * 31 + paramsHash) * 31 + 1) * 31
            // + 1, where paramsHash is Arrays.hashCode(typeParams).
            return (typeHash + namesHash) * 31 + kindsHash
        }

        /**
         * Shifts i right by num and keeps the low five bits, so the result lies in 0 to 31; for
         * example, i = 2016 with num = 5 gives 63, which is masked to 31.
         */
        @JvmStatic
        fun extractBits(i: Int, num: Int): Int = i shr num and 0x1f

        /**
         * The cast is unchecked, so a function with other parameter types fails only when it is
         * invoked; the Int argument is always 1.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun invokeComposable(composer: Composer, content: Function2<*, *, *>) {
            (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
        }

        /**
         * Replaces each %s in template with the next argument in order and lists surplus arguments
         * in square brackets. Other format specifiers are left as they are.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun lenientFormat(template: String, vararg args: Any?): String {
            var str: Any?
            for (index in args.indices) {
                // The first pass turns every argument into a String and writes it back into args,
                // so the second pass only appends strings; null becomes "null".
                val out: Any? = args[index]
                if (out == null) str = "null"
                else {
                    try {
                        str = out.toString()
                    } catch (e: Exception) {
                        val className = (out.javaClass.name +
                        "@" + Integer.toHexString(System.identityHashCode(out)))
                        Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $className", e)
                        str = "<$className threw ${e.javaClass.name}>"
                    }
                }
                (args as Array<Any?>)[index] = str
            }
            var builder = StringBuilder(template.length + (args.size * 16))
            var i = 0
            var templateStart: Int = 0
            while (i < args.size) {
                val placeholderStart: Int = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) break
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[i++])
                templateStart = placeholderStart + 2
            }
            // The rest of the template is copied unchanged, so a %s with no argument left stays
            // literal: ("%s and %s", "x") gives "x and %s".
            builder.append(template, templateStart, template.length)
            // Leftover arguments follow in brackets: ("a %s", 1, 2, 3) gives "a 1 [2, 3]".
            if (i < args.size) {
                builder.append(" [")
                builder.append(args[i++])
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(args[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Collections.singletonList gives a fixed one-element list that may hold null; modifying
         * it throws UnsupportedOperationException.
         */
        @JvmStatic
        fun singletonList2(o: Any?): List<Any?> = Collections.singletonList(o)

        /**
         * Fills a missing editor hint from an enclosing k0_2 view. Nothing happens when there is
         * no connection or a hint is already set.
         */
        @JvmStatic
        fun setHintFromParent(connection: InputConnection?, info: EditorInfo, view: TextView) {
            if (connection == null || info.hintText != null) {
                return
            }
            var parentView = view.parent
            // Climbs only while the parent is a View and stops at the first k0_2 ancestor, taking
            // its a() value as the hint; if none is found, hintText stays null.
            while (parentView is View) {
                if (parentView is k0_2) {
                    info.hintText = parentView.a()
                    break
                }
                parentView = parentView.parent
            }
        }

        /**
         * Sends focus events to FocusEventNode instances on the target's node and its ancestors,
         * crossing into parent layout nodes, until a node other than the target with the 0x400 bit
         * is met. Each event carries the state findNodeState computes for that event node. The
         * target must be attached, or check throws IllegalStateException.
         */
        @JvmStatic
        fun visitAncestors(target: FocusTargetNode) {
            val thisNode: Modifier.Node = target.nodeRef
            check(thisNode.isAttached) { "visitAncestors called on an unattached node" }
            var layoutNode: LayoutNode? = NodeUtils.requireLayoutNode(target)
            var branches: Modifier.Node? = thisNode
            while (layoutNode != null) {
                // A layout node's chain is scanned only when its head's aggregate kind set holds
                // 0x400 or 0x1000, the two bits joined in 0x1400.
                if (layoutNode.nodes.head.aggregateChildKindSet and 0x1400 != 0) {
                    while (branches != null) {
                        if (branches.kindSet and 0x1400 != 0) {
                            // The target itself is exempt so the walk can start on it; any other
                            // node with 0x400 ends the whole dispatch.
                            if (branches !== thisNode) {
                                if (branches.kindSet and 0x400 != 0) {
                                    return
                                }
                            }
                            // A node with 0x1000 is expanded through its delegates the same way
                            // findNodeState expands 0x400 nodes: one match is followed directly,
                            // and several are kept on paths.
                            if (branches.kindSet and 0x1000 != 0) {
                                var node: Modifier.Node? = branches
                                var paths: MutableVector<Modifier.Node?>? = null
                                while (node != null) {
                                    if (node is FocusEventNode) {
                                        val state = findNodeState(node)
                                        node.onFocusEvent(state)
                                    } else if (node.kindSet and 0x1000 != 0 && node is DelegatingNode) {
                                        var nodeCount = 0
                                        var stack2 = node.delegate
                                        while (stack2 != null) {
                                            if (stack2.kindSet and 0x1000 != 0) {
                                                nodeCount++
                                                if (nodeCount == 1) {
                                                    node = stack2
                                                } else {
                                                    if (paths == null) {
                                                        paths = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                                    }
                                                    if (node != null) {
                                                        paths.add(node)
                                                        node = null
                                                    }
                                                    paths.add(stack2)
                                                }
                                            }
                                            stack2 = stack2.child
                                        }
                                        if (nodeCount == 1) continue
                                    }
                                    node = NodeUtils.pop(paths)
                                }
                            }
                        }
                        branches = branches.parent
                    }
                }
                // Moves to the parent layout node and resumes at the tail of its chain, walking
                // back toward the head via parent. The outer loop ends when parentNode() returns
                // null.
                layoutNode = layoutNode.parentNode()
                branches = layoutNode?.nodes?.tail
            }
        }

        /**
         * Binary search over anchors ordered by location, returning the match index or -(insertion
         * point + 1). Example with locations [2, 5, 9] and y = 6: mid 1 has 5 < 6, so index
         * becomes 2; mid 2 has 9 > 6, so bottomIndex becomes 1; the result is -3.
         */
        @JvmStatic
        fun binarySearchIndex(list: ArrayList<Anchor>, y: Int, numberOfLines: Int): Int {
            var index = 0
            var bottomIndex = list.size - 1
            while (index <= bottomIndex) {
                val midIndex = index + bottomIndex ushr 1
                var lineBottom = list[midIndex].location
                // For example, location -1 with numberOfLines 10 compares as 9. The list must be
                // sorted by these shifted values for the search to hold.
                if (lineBottom < 0) lineBottom += numberOfLines
                val result = lineBottom.compareTo(y)
                when {
                    result < 0 -> index = midIndex + 1
                    result == 0 -> return midIndex
                    else -> bottomIndex = midIndex - 1
                }
            }
            return -(index + 1)
        }

        /**
         * Counts the bytes a UTF-8 encoding of str would take without encoding it. Example: "aé€😀"
         * gives 1 + 2 + 3 + 4 = 10, since the emoji is one surrogate pair. An empty string gives
         * 0.
         */
        @JvmStatic
        fun utf8Length(str: String): Long {
            var byteLength = 0L
            val endIndex = str.length
            require(endIndex >= 0) { Concat.twoInts(endIndex, 0, "endIndex < beginIndex: ", " < ") }
            require(endIndex <= str.length) { StringBuilding.builderOf(endIndex, "endIndex > string.length: ", " > ").append(str.length).toString() }
            var i: Int
            i = 0
            while (i < endIndex) {
                val c = str[i]
                var incBy = 1L
                when {
                    // one byte for every char less than 0x80
                    c < 0x80.toChar() -> {
                        incBy = 1L
                    }
                    // two bytes for chars less than 0x800
                    c < 0x800.toChar() -> {
                        incBy = 2L
                    }
                    // three bytes for the remaining chars outside the surrogate range
                    c < Character.MIN_SURROGATE || c > Character.MAX_SURROGATE -> {
                        incBy = 3L
                    }
                    else -> {
                        val high = i + 1
                        // At the end of the string low is 0, which fails the low-surrogate test,
                        // so a trailing high surrogate counts as 1 byte. A lone low surrogate
                        // fails the c <= MAX_HIGH_SURROGATE test and also counts as 1.
                        val low = if (high < endIndex) str[high] else 0.toChar()
                        // codePoint is a surrogate pair, surrogates combined are 4 bytes
                        if (c <= Character.MAX_HIGH_SURROGATE && low >= Character.MIN_LOW_SURROGATE && low <= Character.MAX_LOW_SURROGATE) {
                            byteLength += 4L
                            i += 2
                            continue
                        }
                        // an ill-formed surrogate counts as 1 byte
                        byteLength += 1L
                        i = high
                        continue
                    }
                }
                byteLength += incBy
                i++
            }
            return byteLength
        }

        /**
         * Only 0 and 1 are accepted; any other value, for example 2 or -1, throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun intToBoolean(i: Int): Boolean = when (i) {
            0 -> false
            1 -> true
            else -> throw IllegalArgumentException(StringBuilding.wrap(i, "Unable to convert ", " to boolean"))
        }

        /**
         * Converts each item with toJson and keeps list order; an empty list gives an empty
         * JSONArray.
         */
        @JvmStatic
        fun toJsonArray(list: List<JsonConvertible>): JSONArray {
            val jsonArray = JSONArray()
            list.forEach { jsonArray.put(it.toJson()) }
            return jsonArray
        }

        /**
         * Reports scrollable semantics nodes below fromNode through onCandidate, depth first.
         * Non-scrollable nodes are looked through, so their descendants are searched at the same
         * depth. Each scrollable node is reported at depth + 1 and then searched recursively with
         * that depth.
         */
        @JvmStatic
        fun collectVisibleNodes(fromNode: SemanticsNode, depth: Int, onCandidate: (ScrollCandidate) -> Unit) {
            val stack = MutableVector(arrayOfNulls<SemanticsNode>(16))
            var visibleChildren = fromNode.getChildren(false, false)

            l1@ while (true) {
                // start with the children at this level and descend
                stack.addAll(stack.size, visibleChildren)
                while (stack.isNotEmpty()) {
                    val node = stack.removeAt(stack.size - 1) as SemanticsNode

                    // A node that fails isVisible or carries the invisible property is dropped
                    // together with its subtree.
                    if (SemanticsUtils.isVisible(node)) {
                        val config = node.config
                        if (config.props.containsKey(SemanticsProperties.invisible)) {
                            continue
                        }
                        val coordinator = node.findCoordinator()
                        if (coordinator == null) {
                            // A visible node must have a coordinator; without one,
                            // StringResources.fail is called and a NullPointerException is thrown.
                            StringResources.fail("Expected semantics node to have a coordinator.")
                            throw NullPointerException()
                        }
                        val bounds = coordinator.boundsInWindow()

                        // Window bounds are rounded to whole pixels; for example, left 10.4 and
                        // right 10.6 become 10 and 11, which is still a non-empty width.
                        val left = Math.round(bounds.left)
                        val top = Math.round(bounds.top)
                        val right = Math.round(bounds.right)
                        val bottom = Math.round(bounds.bottom)
                        val boundsRect = IntRect(left, top, right, bottom)

                        // A node with zero width or height after rounding is skipped along with
                        // its subtree.
                        if (left < right && top < bottom) {
                            val selectable = config.configuration.getOrNull(SemanticsActions.ScrollBy)
                            val scrollData = config.configuration.getOrNull(SemanticsProperties.scrollRange)

                            // Scrollable means a ScrollBy action plus a scroll range whose
                            // maxValue is above 0. A range with maximum 0 falls through to the
                            // non-scrollable path.
                            if (selectable != null && scrollData != null && (scrollData.maxValue.invoke() as Number).toFloat() > 0f) {
                                // scrollable node found, report it
                                onCandidate(
                                    ScrollCandidate(
                                        node,
                                        depth + 1,
                                        boundsRect,
                                        coordinator
                                    )
                                )
                                // descend into its children as well
                                collectVisibleNodes(
                                    node,
                                    depth + 1,
                                    onCandidate
                                )
                                continue
                            }

                            // not scrollable: continue with its children
                            visibleChildren = node.getChildren(false, false)
                            // Restarts the outer loop, which pushes the children just read on top
                            // of the stack. Depth is unchanged, so it grows only through
                            // scrollable ancestors.
                            continue@l1
                        }
                    }
                }
                break@l1
            }
        }

        @JvmStatic
        fun createBitmap(width: Int, height: Int, config: Int): ImageBitmapImpl {
            val colorSpace = ColorSpaces.Srgb
            // The config is checked by ImageConfig before allocation. The bitmap always uses sRGB.
            ImageConfig.check(config)
            return ImageBitmapImpl(Bitmaps.create(width, height, config, true, colorSpace))
        }

        /**
         * Records hold five ints each, starting at group * 5. Slot 1 keeps a 26-bit data index plus
         * flag bits 26, 28, 29 and 30.
         */
        @JvmStatic
        fun isBitSet26(groups: IntArray, group: Int): Boolean = (groups[(group * 5) + 1] and 67108864) != 0

        @JvmStatic
        fun getAux(groups: IntArray, group: Int): Int = groups[(group * 5) + 4]

        @JvmStatic
        fun getOffset(groups: IntArray, group: Int): Int = groups[(group * 5) + 3]

        /**
         * The masks 67108864, 268435456, 536870912 and 1073741824 used by the isBitSet helpers are
         * 1 shl 26, 28, 29 and 30, each testing one flag of slot 1.
         */
        @JvmStatic
        fun isBitSet28(groups: IntArray, group: Int): Boolean = (groups[(group * 5) + 1] and 268435456) != 0

        @JvmStatic
        fun isBitSet29(groups: IntArray, group: Int): Boolean = (groups[(group * 5) + 1] and 536870912) != 0

        @JvmStatic
        fun isBitSet30(groups: IntArray, group: Int): Boolean = (groups[(group * 5) + 1] and 1073741824) != 0

        /**
         * Turns a binarySearchIndex result into a position: a found index stays as it is, and -3
         * (absent, insertion point 2) becomes 2. The ordering rules of binarySearchIndex apply.
         */
        @JvmStatic
        fun insertionPoint(list: ArrayList<Anchor>, y: Int, numberOfLines: Int): Int {
            val lnget = binarySearchIndex(list, y, numberOfLines)
            return when {
                lnget < 0 -> -(lnget + 1)
                else -> lnget
            }
        }

        /**
         * 67108863 is 2^26 - 1, so only the low 26 bits are kept and the flag bits never reach the
         * index.
         */
        @JvmStatic
        fun getDataIndex(groups: IntArray, group: Int): Int = groups[(group * 5) + 1] and 67108863

        @JvmStatic
        fun getSizeField(groups: IntArray, group: Int): Int = groups[(group * 5) + 2]

        /**
         * Slot 1 shr 28 leaves the flag bits 28 to 30 as a value from 0 to 7, and mapToKind counts
         * how many of them are set. Example: bits 28 and 30 give 5, which maps to 2, so the end is
         * aux + 2. A set bit 31 makes the shifted value negative, which maps to 3.
         */
        @JvmStatic
        fun computeEnd(groups: IntArray, group: Int): Int = groups[(group * 5) + 4] + mapToKind((groups[(group * 5) + 1] shr 28))

        @JvmStatic
        fun setOffset(group: Int, offsetFrom: Int, groups: IntArray) {
            Preconditions.check(offsetFrom >= 0L)
            groups[(group * 5) + 3] = offsetFrom
        }

        @JvmStatic
        fun setDataIndex(group: Int, index: Int, groups: IntArray) {
            Preconditions.check(index >= 0L && index < 67108863)
            // Replaces the low 26 bits and keeps bits 26 to 31; for example, slot 1 = 0x14000005
            // with index 7 becomes 0x14000007.
            groups[(group * 5) + 1] = index or (groups[(group * 5) + 1] and 67108863.inv())
        }

        /**
         * Removes spans of the same class with exactly this range and the SPAN_EXCLUSIVE_EXCLUSIVE
         * flag before adding span, so repeated calls do not stack copies. Same-class spans with
         * other bounds or flags stay.
         */
        @JvmStatic
        fun setUniqueSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            val spans = builder.getSpans(start, end, span.javaClass)
            for (s in spans) {
                if (builder.getSpanStart(s) == start && builder.getSpanEnd(s) == end && builder.getSpanFlags(s) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                    builder.removeSpan(s)
                }
            }
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        @JvmStatic
        fun isSameClass(o: Any, o2: Any): Boolean = o.javaClass == o2.javaClass

        /**
         * android.os.Trace exists from API 18, so on older devices this does nothing. Each call
         * should be matched by endTrace on the same thread.
         */
        @JvmStatic
        fun beginTrace(s: String) {
            if (Util.SDK_INT >= 18) Trace.beginSection(s)
        }

        /**
         * A builder with a backing reference throws IllegalStateException. Otherwise b is marked
         * read-only and returned, except that an empty builder yields MapBuilder.Empty instead of
         * b.
         */
        @JvmStatic
        fun sealBuffer(b: MapBuilder): MapBuilder {
            if (b.backing != null) {
                throw IllegalStateException()
            } else {
                b.checkIsMutable()
                b.isReadOnly = true
                return if (b.size > 0L) b else MapBuilder.Empty
            }
        }

        @JvmStatic
        fun checkNonNegative(i: Int, s: String) {
            // 0 passes; a negative i throws IllegalArgumentException with a message built by
            // Messages.describe.
            require(i >= 0) { Messages.describe(i, s, " cannot be negative but was: ") }
        }

        /**
         * Counts the set bits of a three-bit value: 0 gives 0; 1, 2 and 4 give 1; 3, 5 and 6 give
         * 2; 7 and anything outside 0 to 7 give 3.
         */
        @JvmStatic
        fun mapToKind(i: Int): Int = when (i) {
            0 -> 0
            1, 2, 4 -> 1
            3, 5, 6 -> 2
            else -> 3
        }

        @JvmStatic
        fun currentThreadId(): Long = Thread.currentThread().id

        /**
         * Paints each paragraph of layout in order and moves the canvas down by its height, so the
         * paragraphs stack vertically. On return the canvas stays translated by the summed
         * heights.
         */
        @JvmStatic
        fun drawItems(layout: MultiParagraphLayout, canvas: Canvas, brush: DrawOption, alpha: Float, shadow: Shadow, decoration: androidx.compose.ui.text.style.TextDecoration, drawStyle: DrawOption) {
            val paragraphInfos = layout.paragraphInfos
            val paragraphCount = paragraphInfos.size
            var index = 0

            while (index < paragraphCount) {
                val info = paragraphInfos[index]

                info.paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle)
                canvas.translate(0f, info.paragraph.height())

                index += 1
            }
        }

        @JvmStatic
        fun endTrace() {
            if (Util.SDK_INT >= 18) {
                Trace.endSection();
            }
        }

        @JvmStatic
        fun areIntsEqual(a: Int, b: Int): Boolean = a == b

        @JvmStatic
        fun areIntsEqualAlt(a: Int, b: Int): Boolean {
            return a == b
        }
    }

    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    /**
     * Each call returns a new empty TreeMap, so its keys must be mutually comparable by natural
     * order.
     */
    override fun construct(): Any = TreeMap<Any, Any>()

    override fun seekMap(seekMap: SeekMap) {}

    override fun endTracks() {}

    /**
     * Each call returns a new DiscardingTrackOutput whatever the id and type, so all sample data
     * written to tracks is dropped.
     */
    override fun track(id: Int, type: Int): TrackOutput = DiscardingTrackOutput()
}
