/*
 * Drives SelectBuilderImpl directly. The clause that wins tryChoose runs with its value. Its
 * result, or the exception it throws, then goes to the continuation given at construction, which
 * completes the deferred that the tests await.
 */
package coroutines.select

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class SelectTest {
    private val result = CompletableDeferred<Result<Any?>>()
    private val select = SelectBuilderImpl<Any?>(Continuation(EmptyCoroutineContext) { result.complete(it) })

    @Test
    fun firstChosenClauseResumesTheCaller() = runBlocking {
        // getResult is invoked inside a launched coroutine, and yield lets it start waiting before
        // any clause is chosen. The second tryChoose returns false and its clause never runs.
        launch { select.getResult().invoke(this) }
        yield()
        assertTrue(select.tryChoose(SelectImplementation.Clause { "got $it" }, 5))
        assertFalse(select.tryChoose(SelectImplementation.Clause { "late" }, 6))
        assertEquals("got 5", result.await().getOrNull())
    }

    @Test
    fun failingClauseResumesWithItsException() = runBlocking {
        // Here the clause is chosen before getResult is called, so the outcome is already fixed
        // when the result is asked for.
        select.tryChoose(SelectImplementation.Clause { error("boom $it") }, 1)
        select.getResult().invoke(this)
        assertEquals("boom 1", result.await().exceptionOrNull()?.message)
    }
}
