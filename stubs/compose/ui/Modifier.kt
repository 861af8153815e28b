/*
 * Stand-in for Compose's Modifier.Node with the internals the code reads (kindSet,
 * aggregateChildKindSet, child, parent are internal in Compose). layoutNode is the LayoutNode
 * whose chain the node sits in.
 */
package ui

interface Modifier {
    abstract class Node {
        var kindSet = 0
        var aggregateChildKindSet = 0
        var parent: Node? = null
        var child: Node? = null
        var isAttached = false
        var layoutNode: node.LayoutNode? = null
    }
}
