/* Stand-in for Compose's throwIllegalStateException helper (internal there). */
package errors

object StringResources {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
