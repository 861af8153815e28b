/*
 * Plain stand-in for a three-state value, named by a library branch of app.onboarding.MultiActionLambda that nothing in the tree
 * reaches.
 */
package s

enum class B_2 { A, B, C }
