/*
 * Plain stand-in for an unexpected-state error, named by a library branch of app.onboarding.MultiActionLambda that nothing in the tree
 * reaches.
 */
package w7

class k_2(code: Int) : IllegalStateException("unexpected state $code")
