/* Stand-in for Compose's internal node helpers (DelegatableNode pop, addLayoutNodeChildren, requireLayoutNode). */
package node

import collection.MutableVector
import ui.Modifier

object NodeUtils {
    /** Takes the last node off the stack, or null when there is none. */
    fun pop(stack: MutableVector<out Modifier.Node?>?): Modifier.Node? =
        if (stack == null || !stack.isNotEmpty()) null else stack.removeAt(stack.size - 1)

    /** Pushes the head of each child layout node, last child first, so the first child is popped first. */
    fun addChildren(stack: MutableVector<in Modifier.Node>, node: Modifier.Node) {
        requireLayoutNode(node).children.asReversed().forEach { stack.add(it.nodes.head) }
    }

    fun requireLayoutNode(node: Modifier.Node): LayoutNode =
        checkNotNull(node.layoutNode) { "Node is not attached to a layout node" }
}
