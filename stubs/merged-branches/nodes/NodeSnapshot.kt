/*
 * Plain stand-in for a copy of a semantics node, named by a library branch of app.onboarding.TaskRunnable that nothing in the tree
 * reaches.
 */
package nodes

class NodeSnapshot(node: SemanticsNode?, table: NodeTable) {
    val config: Map<Any, Any?> = node?.config ?: emptyMap()
}
