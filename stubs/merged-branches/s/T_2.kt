/*
 * Plain stand-in for an action, named by a library branch of app.onboarding.MultiActionLambda that nothing in the tree
 * reaches.
 */
package s

class T_2 {
    fun a() {}
}
