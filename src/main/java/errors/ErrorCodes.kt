package errors

import app.tasks.AdLogger

/** A network's error message as an ad failure code and description. */
object ErrorCodes {
    class Failure(val code: Int, val message: String)

    /**
     * Copies AdLogger's pair: first is the code, second the message.
     */
    fun fromMessage(message: String?): Failure = AdLogger.toAdError(message).let { Failure(it.first, it.second) }
}
