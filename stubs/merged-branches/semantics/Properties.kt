/*
 * Plain stand-in for the semantics property keys, named by a library branch of app.onboarding.TaskRunnable that nothing in the tree
 * reaches.
 */
package semantics

object Properties {
    @JvmField val text: Any = "Text"
}
