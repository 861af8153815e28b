/*
 * Plain stand-in for the Compose view a content-capture controller watches, named by a library branch of app.onboarding.TaskRunnable that nothing in the tree
 * reaches.
 */
package capture

import nodes.SemanticsNode

class CaptureView {
    private val root = SemanticsNode(0, emptyMap())

    fun s(pending: Boolean) {}

    fun getSemanticsOwner() = Owner(root)

    class Owner(private val root: SemanticsNode) {
        fun rootNode() = root
    }
}
