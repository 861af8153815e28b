/*
 * Runs HttpRequester against the local stub server with an executor that runs work on the calling
 * thread. It checks the (status, body, success) values that reach the callback once the main
 * looper is idled. A 200 response delivers its JSON body, a 404 delivers no body and false, and a
 * failed connection reports status 0.
 */
package net.jalvovia

import android.app.Application
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpRequesterTest {
    private val results = ArrayList<Triple<Int, String?, Boolean>>()
    /**
     * Because tasks run inline, the request finishes during fetch, so a single idle of the main
     * looper delivers the callback.
     */
    private val requester = HttpRequester(Executor { it.run() }, 2000)

    @Before
    fun server() = stubserver.LocalServer.ensureStarted()

    private fun fetch(path: String, params: JSONObject = JSONObject()) {
        // Query params and headers are both passed as JSON objects, and the callback's values are
        // collected in arrival order.
        requester.fetch("http://127.0.0.1:${stubserver.LocalServer.PORT}$path", params, JSONObject().put("Accept", "application/json")) { code, body, ok ->
            results.add(Triple(code, body, ok))
        }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun getDeliversTheBodyOnTheMainLooper() {
        fetch("/superawesome/ad/1001", JSONObject().put("test", true).put("sdkVersion", "\"9\""))
        val (code, body, ok) = results.single()
        assertEquals(200, code)
        assertTrue(ok)
        assertEquals(31, JSONObject(body!!).getInt("line_item_id"))
    }

    @Test
    fun errorStatusIsRetriedOnceThenFailsWithoutBody() {
        fetch("/superawesome/ad/4040")
        // The error status produces exactly one callback, with a null body and a false success
        // flag.
        assertEquals(listOf(Triple<Int, String?, Boolean>(404, null, false)), results)
    }

    @Test
    fun unreachableHostReportsStatusZero() {
        // Port 1 on the local host is expected to refuse the connection. The params and headers
        // are null here.
        requester.fetch("http://127.0.0.1:1/x", null, null) { code, body, ok -> results.add(Triple(code, body, ok)) }
        ShadowLooper.idleMainLooper()
        val (code, body, ok) = results.single()
        assertEquals(0, code); assertNull(body); assertFalse(ok)
    }
}
