/*
 * Plain stand-in for a value callback, named by a library branch of app.onboarding.MultiActionLambda that nothing in the tree
 * reaches.
 */
package q

class F_2 {
    fun d(value: Any?) {}
}
