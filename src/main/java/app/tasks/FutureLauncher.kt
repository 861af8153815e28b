/*
 * Starts a coroutine block and returns its outcome as a future. The block is wrapped with its
 * context and CoroutineStart.DEFAULT in DataCallback, imported here under another name. That
 * object is passed to Q0.b_2.a, whose result is returned.
 */
package app.tasks

import app.tasks.DataCallback as LaunchFutureResolver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

object FutureLauncher {
    @JvmStatic
    fun launchFuture(
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> Any?
    ): Q0.b_2.d_2<Any> = Q0.b_2.a<Any>(
        LaunchFutureResolver(
            context,
            CoroutineStart.DEFAULT,
            block as Function2<*, *, *>
            )
    )
}
