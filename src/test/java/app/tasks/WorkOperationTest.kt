/*
 * Checks WorkerLauncher, which runs an operation and reports its outcome both to a LiveData and to
 * a ListenableFuture, and LaunchFutureCoroutine, which settles a completer from a coroutine. The
 * launch helper wires an inline executor and a disabled tracer, then idles the main looper so that
 * anything queued on the main thread has run before the asserts.
 */
package app.tasks

import android.app.Application
import android.os.Looper
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkOperationTest {
    private fun launch(body: () -> Unit): Pair<ListenableFuture<Any?>, androidx.lifecycle.MutableLiveData<Any?>> {
        val executor = object : concurrency.SerialExecutor {
            override fun execute(command: Runnable) = command.run()
        }
        val work = object : () -> Unit {
            // Runs the test's body; a throw from here is what the failure test relies on.
            override fun invoke() = body()
        }
        val state = androidx.lifecycle.MutableLiveData<Any?>()
        val tracer = object : androidx.work.Tracer {
            override fun isEnabled() = false
            override fun beginSection(label: String) {}
            override fun endSection() {}
            override fun beginAsyncSection(methodName: String, cookie: Int) {}
            override fun endAsyncSection(methodName: String, cookie: Int) {}
        }
        val future = futures.FutureAdapter.getFuture<Any?>(WorkerLauncher(executor, tracer, "op", work, state))
        // Runs work queued on the main looper so the state can be read right after.
        shadowOf(Looper.getMainLooper()).idle()
        return future to state
    }

    @Test
    fun operationReportsSuccessToItsStateAndFuture() {
        var ran = false
        val (future, state) = launch { ran = true }
        assertTrue(ran)
        // Both the future and the LiveData get the same SUCCESS_RESULT instance.
        assertSame(WorkResult.SUCCESS_RESULT, future.get())
        assertSame(WorkResult.SUCCESS_RESULT, state.value)
    }

    @Test
    fun failingOperationReportsItsFailure() {
        val (future, state) = launch { throw IllegalStateException("disk full") }
        // The failure state includes the exception's message, and the future fails with that
        // exception as its cause.
        assertEquals("FAILURE (disk full)", state.value.toString())
        assertEquals("disk full", assertThrows(ExecutionException::class.java) { future.get() }.cause!!.message)
    }

    /**
     * The coroutine runs inside runBlocking, so it has settled the completer by the time the
     * lambda returns.
     */
    private fun settle(block: suspend CoroutineScope.() -> Any?): ListenableFuture<Any?> =
        Q0.b_2.a<Any?> { completer -> runBlocking { LaunchFutureCoroutine(block, completer).invoke(this) } }

    @Test
    fun coroutineSettlesTheFutureWithResultFailureOrCancellation() {
        assertEquals(42, settle { 42 }.get())
        assertEquals("bad", assertThrows(ExecutionException::class.java) { settle { error("bad") }.get() }.cause!!.message)
        // A CancellationException thrown by the block cancels the future instead of failing it.
        assertTrue(settle { throw CancellationException() }.isCancelled)
    }
}
