/*
 * Tests DelayedTokenScheduler stopping tokens after a delay, QueueExecutor going on past a failing
 * command, and DispatchRunnable either acquiring a session or delivering a message depending on
 * its first argument. Time is advanced with ShadowLooper. The runnables QueueExecutor hands out
 * are run by hand, so each failure can be checked on its own.
 */
package scheduling

import android.app.Application
import android.os.Looper
import androidx.media3.common.c_2
import executors.QueueExecutor
import messaging.MessageTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import sessions.SessionManager
import androidx.work.impl.DefaultRunnableScheduler
import work.Token
import work.TokenProcessor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SchedulingTest {
    private val stopped = ArrayList<Pair<Token, Int>>()

    @Test
    fun tokenIsStoppedAfterNinetyMinutesUnlessCancelled() {
        val scheduler = DelayedTokenScheduler(DefaultRunnableScheduler(), object : TokenProcessor {
            override fun stop(token: Token, reason: Int) { stopped.add(token to reason) }
        })
        val kept = Token("a"); val cancelled = Token("b")
        // cancelled is scheduled and then cancelled, so only kept may be stopped.
        scheduler.schedule(kept); scheduler.schedule(cancelled); scheduler.cancel(cancelled)
        // Nothing is stopped after 89 minutes; one more minute reaches 90, and kept is stopped
        // with reason 3.
        ShadowLooper.idleMainLooper(89, TimeUnit.MINUTES)
        assertTrue(stopped.isEmpty())
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES)
        assertEquals(listOf(kept to 3), stopped)
    }

    @Test
    fun serialQueueGoesOnAfterAFailingCommand() {
        val handed = ArrayList<Runnable>(); val ran = ArrayList<String>()
        // The executor hands each runnable to this lambda instead of running it, so the test
        // decides when each one runs.
        val queue = QueueExecutor { handed.add(it) }
        queue.execute { error("boom") }; queue.execute { ran.add("second") }
        // The first command's error comes out of run, yet the second command still runs
        // afterwards.
        assertThrows(IllegalStateException::class.java) { handed[0].run() }
        handed[1].run()
        assertEquals(listOf("second"), ran)
    }

    @Test
    fun sessionIsAcquiredOnlyWhileTheManagerIsActiveAndTheReferenceHeld() {
        // activeCount 1 and a looper let the reference acquire a session and join the manager's
        // references.
        val manager = SessionManager().apply { activeCount = 1; looper = Looper.getMainLooper() }
        val held = SessionManager.Reference(manager, null)
        DispatchRunnable(1, held, c_2("video/avc")).run()
        assertEquals("video/avc", held.session!!.format.sampleMimeType)
        assertTrue(held in manager.references)
        // A reference already marked released gets no session.
        val released = SessionManager.Reference(manager, null).apply { released = true }
        DispatchRunnable(1, released, c_2("video/avc")).run()
        assertNull(released.session)
        val got = ArrayList<String>()
        // Kind 2 delivers the string to the owner's callback.
        DispatchRunnable(2, MessageTask(MessageTask.Client(MessageTask.Owner { got.add(it) })), "hello").run()
        assertEquals(listOf("hello"), got)
    }
}
