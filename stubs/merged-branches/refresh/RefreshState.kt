/*
 * Plain stand-in for a state with a pending update, named by a library branch of app.onboarding.TaskRunnable that nothing in the tree
 * reaches.
 */
package refresh

class RefreshState {
    var pending = false
    var value: Any? = null

    fun update(value: Any?, force: Boolean) {
        this.value = value
    }
}
