/*
 * Plain stand-in for a table entry holding a semantics node, named by a library branch of app.onboarding.TaskRunnable that nothing in the tree
 * reaches.
 */
package nodes

class NodeEntry(val node: SemanticsNode?)
