/* Stand-in for DivKit's variable observer: the callbacks told a variable's name when it changes. */
package variables

class VariableWatcher {
    val callbacks = ArrayList<(String) -> Unit>()
}
