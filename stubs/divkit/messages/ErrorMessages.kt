/* Stand-in for DivKit's full error message: the message of a throwable and of each of its causes. */
package messages

object ErrorMessages {
    fun fullMessage(throwable: Throwable): String =
        generateSequence(throwable) { it.cause }.mapNotNull { it.message }.joinToString(": ")
}
