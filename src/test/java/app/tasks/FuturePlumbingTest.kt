/*
 * Covers several future and task helpers: FutureLauncher.launchFuture, futures made by Q0.b_2.a,
 * AdRenderTask both as a future source and as a router for bid markup, dropped-event metrics in
 * SqliteEventStore, and video track selection against a viewport. The executors here either run
 * commands inline or queue them, so each test controls when work happens and can assert right
 * after.
 */
package app.tasks

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.velvovik.adapters.exchange.api.exceptions.ExchangeException
import com.velvovik.adapters.exchange.api.rendering.c_2
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.a_2
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.b_2
import eventstore.SqliteEventStore
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import metrics.ClientMetrics
import metrics.DroppedEvent.Reason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FuturePlumbingTest {
    @Test
    fun launchedFutureGetsTheBlocksResultAndLeavesTheCallersJobRunning() {
        val parent = Job()
        // The parent Job is still active afterwards, so a successful child finishing does not
        // complete it.
        assertEquals("done", FutureLauncher.launchFuture(parent + Dispatchers.Unconfined) { "done" }.get())
        assertTrue(parent.isActive)
        val failed = FutureLauncher.launchFuture(parent + Dispatchers.Unconfined) { error("no disk") }
        // A failure in the block surfaces from get() as an ExecutionException whose cause keeps
        // the original message.
        assertEquals("no disk", assertThrows(ExecutionException::class.java) { failed.get() }.cause!!.message)
    }

    @Test
    fun cancellingTheLaunchedFutureCancelsItsJob() {
        val parent = Job()
        val future = FutureLauncher.launchFuture(parent + Dispatchers.Unconfined) { awaitCancellation() }
        // Cancelling the future cancels the Job it was launched under, and the parent too, as the
        // next assert checks.
        future.cancel(true)
        assertTrue(parent.isCancelled)
    }

    @Test
    fun asyncBlockSettlesTheFutureUnlessCancelledBeforeItRuns() {
        // With an inline executor the block runs during the call, and the future already holds
        // "value".
        assertEquals("value", Q0.b_2.a<Any?>(DelegatingCallback(Executor { it.run() }) { "value" }).get())
        val queued = ArrayDeque<Runnable>()
        var ran = false
        // The queuing executor holds the block back, so the future can be cancelled before the
        // block runs.
        val cancelled = Q0.b_2.a<Any?>(DelegatingCallback(Executor { queued.add(it) }) { ran = true })
        cancelled.cancel(true)
        // Running the queued command after the cancel must skip the block.
        queued.removeFirst().run()
        assertFalse(ran)
    }

    @Test
    fun renderTaskRunsTheBlockOnTheTaskExecutorForTheFuture() {
        val executor = object : concurrency.SerialExecutor {
            override fun execute(command: Runnable) = command.run()
        }
        val block = object : () -> Int {
            override fun invoke() = 7
        }
        // The block runs on the given executor, and its 7 becomes the future's value.
        assertEquals(7, futures.FutureAdapter.getFuture<Any?>(AdRenderTask(executor, "render", block)).get())
    }

    @Test
    fun renderTaskSendsVastToVideoAndOtherMarkupToDisplay() {
        val calls = mutableListOf<String>()
        val renderer = object : c_2() {
            override fun a(error: ExchangeException) { calls += "error " + error.message }
            // Markup "fail" makes this override throw, so the test can check how the task reports
            // the error.
            override fun b(bid: b_2?) { if (bid?.a()?.b == "fail") throw ExchangeException("bad markup") else calls += "display" }
            override fun c(bid: b_2) { calls += "video" }
        }
        fun render(markup: String): com.velvovik.adapters.exchange.configuration.a_2 {
            val config = com.velvovik.adapters.exchange.configuration.a_2()
            // The winning bid carries the markup and a "banner" value, which the VAST path is
            // expected to carry into the configuration.
            val bid = b_2().apply { winningBid = a_2().apply { b = markup; ext.d = "banner" } }
            AdRenderTask(renderer, config, bid).a()
            return config
        }
        // VAST markup goes to the video override, and the configuration comes back carrying
        // "banner".
        assertEquals("banner", render("<VAST version=\"4.0\"><Ad/></VAST>").o)
        render("<div>ad</div>")
        // The thrown ExchangeException reaches the error override with its message and is not
        // rethrown.
        render("fail")
        // A null bid still goes to the display override.
        AdRenderTask(renderer, com.velvovik.adapters.exchange.configuration.a_2(), null).a()
        assertEquals(listOf("video", "display", "error bad markup", "display"), calls)
    }

    @Test
    fun droppedEventsAreRecordedAndLoadedAsClientMetricsPerLogSource() {
        var now = 1_000L
        // An in-memory database; the clock lambda reads now, so changing now later moves the time
        // the store sees.
        val db = SQLiteDatabase.create(null)
        val store = SqliteEventStore(db, { now }, { "org.app" })
        // Two recordings for logA, 3 and 1, add up to 4, recorded along with logB's 2 under
        // INVALID_PAYLOD.
        DelegatingCallback(N3.l_2(store), hashMapOf("logA" to 3, "logB" to 2)).execute()
        DelegatingCallback(N3.l_2(store), hashMapOf("logA" to 1)).execute()
        // Rows written directly to the table: reason codes 1 and 9 come back as MESSAGE_TOO_OLD
        // and REASON_UNKNOWN.
        db.execSQL("INSERT INTO log_event_dropped VALUES ('logA', 1, 4), ('logB', 9, 1)")
        now = 5_000L
        // Within each source, entries follow the query's ORDER BY reason, which puts
        // MESSAGE_TOO_OLD before INVALID_PAYLOD for logA.
        val metrics = store.runQuery { database ->
            database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped ORDER BY log_source, reason", arrayOf()).use {
                DataCallback(store, HashMap<String, Any>(), ClientMetrics.Builder()).apply(it) as ClientMetrics
            }
        }
        val bySource = metrics.logSourceMetrics.associate { source -> source.logSource to source.droppedEvents.map { it.reason to it.count } }
        assertEquals(listOf(Reason.MESSAGE_TOO_OLD to 4L, Reason.INVALID_PAYLOD to 4L), bySource["logA"])
        assertEquals(listOf(Reason.INVALID_PAYLOD to 2L, Reason.REASON_UNKNOWN to 1L), bySource["logB"])
        // The window starts at 1_000, the clock value before now was moved, and ends at 5_000, its
        // value when the metrics are loaded.
        assertEquals(1_000L to 5_000L, metrics.window.startMs to metrics.window.endMs)
        assertTrue(metrics.globalMetrics.storageMetrics.currentCacheSizeBytes > 0)
        // 10 × 1024 × 1024 = 10_485_760 bytes.
        assertEquals(10L * 1024 * 1024, metrics.globalMetrics.storageMetrics.maxCacheSizeBytes)
        assertEquals("org.app", metrics.appNamespace)
    }

    @Test
    fun videoTracksWithinTheSmallestViewportFillingSizeAllowAdaptation() {
        // Four formats, from the largest down to an unknown size given as -1 × -1.
        val formats = listOf(1920 to 1080, 1280 to 720, 640 to 360, -1 to -1).map { (w, h) -> t4.F_2.Format(w, h) }
        val group = t4.F_2(*formats.toTypedArray())
        val viewport = F4.i_2.c_2().apply { k = 1280; l = 720 }
        // The viewport values are 1280 and 720; the 8 in the second slot comes back as the mixed
        // MIME type adaptation support.
        val infos = DelegatingCallback(viewport, intArrayOf(0, 8)).a(1, group, intArrayOf(4, 4, 4, 4))
        // 1280 × 720 is the smallest format that fills the viewport, so it and the smaller 640 ×
        // 360 are within constraints, while 1920 × 1080 and the unknown size are not.
        assertEquals(listOf(false, true, true, false), infos.map { it.isWithinMaxConstraints })
        assertEquals(8, infos[0].mixedMimeTypeAdaptationSupport)
        val unbounded = DelegatingCallback(F4.i_2.c_2(), intArrayOf(0)).a(0, group, intArrayOf(4, 4, 4, 4))
        // With no viewport values set, every track, the unknown size included, is within
        // constraints.
        assertTrue(unbounded.all { it.isWithinMaxConstraints })
    }
}
