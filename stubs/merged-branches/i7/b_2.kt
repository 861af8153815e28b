/*
 * Plain stand-in for a view id lookup, named by a library branch of app.onboarding.MultiActionLambda that nothing in the tree
 * reaches.
 */
package i7

class b_2 {
    fun b(name: String): Int = 0
}
