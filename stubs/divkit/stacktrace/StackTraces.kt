/* Stand-in for Kotlin's stackTraceToString, under the name the code uses. */
package stacktrace

object StackTraces {
    fun toText(throwable: Throwable): String = throwable.stackTraceToString()
}
