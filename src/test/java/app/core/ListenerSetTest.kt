/*
 * Tests ListenerSet on the main looper. Each event is delivered to every listener at once, while
 * the flags of the sent events are gathered and handed to the flush callback later, once per
 * listener. The tests also cover nested sends, release, and calls made from the wrong thread.
 */
package app.core

import android.app.Application
import android.os.Looper
import androidx.media3.common.FlagSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListenerSetTest {
    private val log = mutableListOf<String>()
    /**
     * The flush callback logs each listener with the flags collected since its last flush.
     */
    private val set = ListenerSet<String>(Looper.getMainLooper(), Clock.DEFAULT) { listener, flags: FlagSet ->
        log += "$listener flushed " + (0 until flags.size()).map { flags.get(it) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun eventsReachListenersAtOnceAndTheirFlagsOnceBatched() {
        set.addListener("a")
        // A duplicate add is ignored, so a gets each event once.
        set.addListener("a")
        set.addListener("b")
        set.sendEvent(3) { log += "$it got 3" }
        set.sendEvent(5) { log += "$it got 5" }
        // Events arrive at once and in send order, each to every listener, before any flush.
        assertEquals(listOf("a got 3", "b got 3", "a got 5", "b got 5"), log)
        idle()
        // Idling the looper runs one batched flush per listener, carrying both flags 3 and 5.
        assertEquals(listOf("a flushed [3, 5]", "b flushed [3, 5]"), log.drop(4))
    }

    @Test
    fun eventsSentFromAListenerRunAfterTheCurrentOne() {
        set.addListener("a")
        set.sendEvent(1) {
            log += "first"
            // A send made from inside a listener is queued behind the running one, so nested is
            // logged only after first done.
            set.sendEvent(2) { log += "nested" }
            log += "first done"
        }
        assertEquals(listOf("first", "first done", "nested"), log)
    }

    @Test
    fun releaseFlushesPendingFlagsAndDropsLaterListeners() {
        set.addListener("a")
        // An event with flag -1 is delivered by flushEvents but adds no flag, so the flush lists
        // none.
        set.queueEvent(-1) { log += "$it queued" }
        set.flushEvents()
        set.release()
        // After release, the new listener and the new event produce no log entries.
        set.addListener("b")
        set.sendEvent(4) { log += "$it got 4" }
        idle()
        assertEquals(listOf("a queued", "a flushed []"), log)
    }

    @Test
    fun callsOffTheLooperThreadFail() {
        var error: Throwable? = null
        // Sending from a thread other than the looper's throws IllegalStateException.
        Thread { error = runCatching { set.sendEvent(1) {} }.exceptionOrNull() }.apply { start(); join() }
        assertTrue(error is IllegalStateException)
        // A null listener is rejected with NullPointerException.
        assertThrows(NullPointerException::class.java) { set.addListener(null) }
    }
}
