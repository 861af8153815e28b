/*
 * Plain stand-in for a content-capture controller of a Compose view, named by a library branch of app.onboarding.TaskRunnable that nothing in the tree
 * reaches.
 */
package capture

import nodes.NodeSnapshot
import nodes.NodeTable
import nodes.SnapshotTable
import nodes.SemanticsNode

class ContentCaptureController(val view: CaptureView) {
    var previousRoot: NodeSnapshot? = null
    var checkPending = false
    val previousNodes = SnapshotTable()

    fun isCaptureEnabled() = false

    fun currentNodes() = NodeTable()

    fun reportStructureChanges(node: SemanticsNode, previous: NodeSnapshot?) {}

    fun reportPropertyChanges(node: SemanticsNode, previous: NodeSnapshot?) {}

    fun reportTextChange(id: Int, text: String) {}
}
