/* Stand-in for a DivKit popup (tooltip) shown while its composable is in the composition. */
package popup

open class PopupDialog {
    var showing = false
        private set

    open fun show() {
        showing = true
    }

    open fun dismiss() {
        showing = false
    }
}
