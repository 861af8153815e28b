/*
 * Runs a select inside a coroutine block and passes its outcome to the builder's cancellable
 * continuation. It resumes through the context's CoroutineDispatcher when there is one, and
 * resumes directly otherwise.
 */
package coroutines.select

import coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import runtime.DispatchedContinuation

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Block that runs the select and resumes [SelectBuilderImpl.continuation] undispatched
 * with its result or failure.
 */
internal fun SelectBuilderImpl<Any?>.getResult(): suspend CoroutineScope.() -> Unit = block@{
    val cont = continuation
    val result = try {
        // If the state already holds a Clause, complete() is called directly instead of suspending
        // in doSelectSuspend().
        if (SelectImplementation.state.get(this@getResult) is SelectImplementation.Clause) {
            complete()
        } else {
            doSelectSuspend()
        }
    } catch (e: Throwable) {
        val dispatcher = cont.g[CoroutineDispatcher]
        if (dispatcher != null) {
            val delegate = cont.f as? DispatchedContinuation
            cont.x(CompletedExceptionally(e, false), if (delegate?.f === dispatcher) 4 else cont.d, null)
        } else {
            cont.resumeWithException(e)
        }
        // Returning here keeps a failed select from also reaching the success resumption below.
        return@block
    }
    val dispatcher = cont.g[CoroutineDispatcher]
    if (dispatcher != null) {
        cont.A(dispatcher, result)
    } else {
        cont.resume(result)
    }
}
