/*
 * Bridges a suspend block to a completer. invoke runs the block in the given scope and passes its
 * value to completer.a. Failures are split by type: cancellation cancels the completer's future,
 * and any other failure goes to completer.b.
 */
package app.tasks

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class LaunchFutureCoroutine(
    private val block: suspend CoroutineScope.() -> Any?,
    private val completer: Q0.b_2.a_2<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching also covers completer.a itself, so a throw from it is routed like a failure
        // of the block. Kotlin coroutine cancellation arrives here as this java.util.concurrent
        // CancellationException.
        runCatching {
            completer.a(scope.block())
        }.onFailure { throwable ->
            when (throwable) {
                is CancellationException -> {
                    // Mark the completer as settled and cancel its future.
                    completer.d = true
                    val future = completer.b
                    // The three completer fields are cleared only when cancel(true) returns true.
                    // A null future, or a cancel that returns false, leaves them set.
                    if (future != null && future.c.cancel(true)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                }
                else ->
                    completer.b(throwable)
            }
        }
    }
}
