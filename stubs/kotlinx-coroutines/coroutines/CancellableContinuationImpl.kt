/* Stand-in for kotlinx.coroutines' internal CancellableContinuationImpl, under its obfuscated
member names: d = resumeMode, f = delegate, g = context, x = resumeImpl, A = resumeUndispatched. */
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class CancellableContinuationImpl<T>(@JvmField val d: Int, @JvmField val f: Continuation<T>) : Continuation<T> {
    val g: CoroutineContext
        get() = f.context

    override val context: CoroutineContext
        get() = g

    /**
     * Resumes f at once; the library's version dispatches by mode d.
     */
    override fun resumeWith(result: Result<T>) = f.resumeWith(result)

    /** Resumes with a value, or with the failure a CompletedExceptionally state carries. */
    @Suppress("UNCHECKED_CAST")
    fun x(state: Any?, mode: Int, onCancellation: ((Throwable) -> Unit)?) =
        resumeWith(if (state is CompletedExceptionally) Result.failure(state.cause) else Result.success(state as T))

    /** Resumes with the value on the delegate, which is already bound to the dispatcher. */
    fun A(dispatcher: CoroutineDispatcher, value: T) = resumeWith(Result.success(value))
}
