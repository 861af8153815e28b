/*
 * Plain stand-in for a listener registry, named by a library branch of app.onboarding.DisposableAction2 that nothing in the tree
 * reaches.
 */
package t

class W_2 {
    val j: MutableCollection<Any?> = mutableListOf()
}
