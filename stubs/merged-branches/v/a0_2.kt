/*
 * Plain stand-in for a holder of a pending value, named by a library branch of app.onboarding.MultiActionLambda that nothing in the tree
 * reaches.
 */
package v

class a0_2 {
    var e = 0.0f
}
