/*
 * Checks that the DefaultDispatcher built by DispatcherFactory from five suppliers decorates an
 * event through its registered backend, stores it and schedules work, and reports an unregistered
 * backend through the callback. The executor runs each task inline, so dispatch has finished by
 * the time it returns and the store and schedule list can be asserted right away.
 */
package app.dispatch2

import backends.BackendRegistry
import callbacks.ScheduleCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import persistence.EventStore
import runtime.EventInternal
import runtime.TransportContext
import scheduling.WorkScheduler
import synchronization.SynchronizationGuard
import java.util.concurrent.Executor

class DefaultDispatcherTest {
    @Test
    fun dispatchedEventIsDecoratedStoredAndScheduledForKnownBackendsOnly() {
        val registry = BackendRegistry().apply { put("cct", M3.b_2.Backend { "decorated ${(it as EventInternal).payload}" }) }
        val scheduled = ArrayList<String>()
        val store = EventStore()
        // Records each scheduling call as text, so the expected "cct#1" shows one call, with
        // attempt 1.
        val work = WorkScheduler { context, attempt -> scheduled.add("${context.a}#$attempt") }
        val factory = DispatcherFactory({ Executor { it.run() } }, { registry }, { work }, { store }, { SynchronizationGuard() })
        val dispatcher = factory.get() as DefaultDispatcher
        val cct = TransportContext("cct")
        val outcomes = ArrayList<String?>()
        val callback = object : ScheduleCallback { override fun a(error: Exception?) { outcomes.add(error?.message) } }
        dispatcher.dispatch(cct, EventInternal("e1"), callback)
        dispatcher.dispatch(TransportContext("unknown"), EventInternal("e2"), callback)
        // The unregistered backend gets an error through the callback rather than a thrown
        // exception, and nothing from it reaches the store or the scheduler.
        assertEquals(listOf(null, "Transport backend 'unknown' is not registered"), outcomes)
        assertEquals(mapOf(cct to listOf("decorated e1")), store.events)
        assertEquals(listOf("cct#1"), scheduled)
        // get() builds a new dispatcher on each call rather than handing back a cached one.
        assertNotSame(dispatcher, factory.get())
    }
}
