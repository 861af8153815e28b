/*
 * Plain stand-in for a value holder, named by a library branch of app.onboarding.MultiActionLambda that nothing in the tree
 * reaches.
 */
package H

class I_2 {
    var value: Any? = null

    fun r(value: Any?) {
        this.value = value
    }
}
