/* Stand-in for Compose's FocusEventModifierNode: its node and its focus event. */
package focus

import ui.Modifier

interface FocusEventNode {
    fun getNode(): Modifier.Node

    fun onFocusEvent(focusState: FocusState)
}
