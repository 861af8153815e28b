/*
 * Plain stand-in for the precondition failures, named by a library branch of app.onboarding.TaskRunnable that nothing in the tree
 * reaches.
 */
package errors

object Checks {
    @JvmStatic
    fun noSuchElement(message: String): Nothing = throw NoSuchElementException(message)
}
