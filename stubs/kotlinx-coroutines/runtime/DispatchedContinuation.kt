/* Stand-in for kotlinx.coroutines' internal DispatchedContinuation: a continuation bound to
its dispatcher (f). */
package runtime

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Resumes the wrapped continuation directly; kotlinx.coroutines dispatches through f instead.
 */
class DispatchedContinuation<T>(@JvmField val f: CoroutineDispatcher, continuation: Continuation<T>) :
    Continuation<T> by continuation
