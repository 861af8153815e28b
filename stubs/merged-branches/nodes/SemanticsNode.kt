/*
 * Plain stand-in for a semantics node, named by a library branch of app.onboarding.TaskRunnable that nothing in the tree
 * reaches.
 */
package nodes

class SemanticsNode(val id: Int, val config: Map<Any, Any?>)
