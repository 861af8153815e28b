/*
 * Plain stand-in for a value holder's setter, named by a library branch of app.onboarding.MultiActionLambda that nothing in the tree
 * reaches.
 */
package H

class I_2 {
    fun r(value: Any?) {}
}
