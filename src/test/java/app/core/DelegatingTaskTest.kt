/*
 * Tests DelegatingTask, which runs a different action chosen by the integer kind it is built with,
 * applied to its two arguments. Kind 0 passes an observer's network type to a listener, and kinds
 * 3 and 4 pass audio counters or a sink error into a player's analytics. Kind 1 cancels all
 * unfinished WorkManager work.
 */
package app.core

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.dispatch.Counters
import app.dispatch.PlayerCore
import app.tasks.TestWorker
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import player.events.PlayerImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DelegatingTaskTest {
    @Test
    fun listenerGetsTheObserversNetworkTypeWhenTheTaskRuns() {
        val observer = NetworkTypeObserver()
        val seen = mutableListOf<Int>()
        val task = DelegatingTask(0, observer, metrics.NetworkTypeListener { seen += it })
        // The type is set before run, and the listener receives the value current when the task
        // runs.
        NetworkTypeObserver.updateNetworkType(observer, 10)
        task.run()
        assertEquals(listOf(10), seen)
    }

    @Test
    fun audioCountersAndSinkErrorsReachThePlayersAnalytics() {
        val events = mutableListOf<Any>()
        val player = PlayerCore().apply {
            analytics = object : PlayerCore.Analytics {
                override fun report(counters: Counters) { events += counters }
                override fun onError(error: Exception) { events += error }
            }
        }
        // The component listener's enclosing player field is set directly, since no player builds
        // it here.
        val listener = PlayerImpl.ComponentListener().apply { `this$0` = player }
        val counters = Counters()
        val error = IllegalStateException("sink")
        // Kind 3 passes the counters object itself and kind 4 the exception itself; both arrive in
        // run order.
        DelegatingTask(3, audio.AudioTask().apply { this.listener = listener }, counters).run()
        DelegatingTask(4, sink.ErrorTask().apply { this.listener = listener }, error).run()
        assertEquals(listOf<Any>(counters, error), events)
    }

    @Test
    fun allUnfinishedWorkIsCancelled() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A direct executor keeps WorkManager's work on the calling thread, so the cancellation is
        // finished when run returns.
        val direct = Executor { it.run() }
        var state: WorkInfo.State? = null
        // All WorkManager calls, including the blocking get calls, run on a worker thread that the
        // test joins before asserting.
        Thread {
            WorkManager.initialize(context, Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build())
            val workManager = WorkManagerImpl.getInstance(context)
            // The one-hour initial delay keeps the request enqueued and unfinished when the cancel
            // runs.
            val request = OneTimeWorkRequest.Builder(TestWorker::class.java).setInitialDelay(1, TimeUnit.HOURS).build()
            workManager.enqueue(request).result.get()
            // Kind 1 takes the work database and a runner built on the same manager.
            DelegatingTask(1, workManager.workDatabase, work.WorkRunner(workManager)).run()
            state = workManager.getWorkInfoById(request.id).get()!!.state
        }.apply { start(); join() }
        assertEquals(WorkInfo.State.CANCELLED, state)
    }
}
