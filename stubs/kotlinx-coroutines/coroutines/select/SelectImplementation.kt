/* Stand-in for kotlinx.coroutines' internal SelectImplementation: a clause wins the
select with tryChoose(clause, value); doSelectSuspend waits for a winner and complete() runs the winner's block on its
   value. state holds null while clauses register, then the chosen Clause. */
package coroutines.select

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

internal open class SelectImplementation<R>(context: CoroutineContext) : SelectClause<R> {
    class Clause(val block: suspend (Any?) -> Any?) {
        @JvmField
        var value: Any? = null
    }

    @Volatile
    @JvmField
    var stateField: Any? = null
    private val handles = ArrayList<DisposableHandle>()
    private var waiter: CancellableContinuation<Unit>? = null

    override fun registerHandle(handle: DisposableHandle) {
        synchronized(this) { handles.add(handle) }
    }

    /** Chooses the clause given as origin with owner as its value, if nothing was chosen yet. */
    override fun tryChoose(origin: Any?, owner: Any?): Boolean {
        val clause = origin as Clause
        clause.value = owner
        if (!state.compareAndSet(this, null, clause)) return false
        val (done, wake) = synchronized(this) { ArrayList(handles).also { handles.clear() } to waiter }
        done.forEach { it.dispose() }
        wake?.resume(Unit)
        return true
    }

    /** Selects while clauses still register: a clause that completes at once. */
    override fun completeWith(value: Any?) {
        tryChoose(Clause { it }, value)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun complete(): R = (state.get(this) as Clause).let { it.block(it.value) as R }

    suspend fun doSelectSuspend(): R {
        if (state.get(this) == null) {
            suspendCancellableCoroutine { cont ->
                val chosen = synchronized(this) { if (state.get(this) == null) { waiter = cont; false } else true }
                if (chosen) cont.resume(Unit)
            }
        }
        return complete()
    }

    companion object {
        @JvmField
        val state: AtomicReferenceFieldUpdater<SelectImplementation<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(SelectImplementation::class.java, Any::class.java, "stateField")
    }
}
