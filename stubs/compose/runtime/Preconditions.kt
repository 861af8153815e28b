/* Stand-in for Compose's runtimeCheck (internal there). */
package runtime

object Preconditions {
    fun check(value: Boolean) {
        if (!value) throw IllegalStateException("Check failed")
    }
}
