/* Stand-in for Compose's FocusTargetNode (internal there): a focus target with its state. */
package focus

import ui.Modifier

open class FocusTargetNode : Modifier.Node() {
    var state = FocusState.Inactive

    fun focusState(): FocusState = state

    val nodeRef: Modifier.Node get() = this
}
