/*
 * Stand-in for Compose's LayoutNode (internal there): its chain of modifier nodes from head to
 * tail, its parent and its children.
 */
package node

import ui.Modifier

class LayoutNode(val nodes: NodeChain) {
    var parent: LayoutNode? = null
    val children = mutableListOf<LayoutNode>()

    fun parentNode(): LayoutNode? = parent

    class NodeChain(val head: Modifier.Node, val tail: Modifier.Node)
}
