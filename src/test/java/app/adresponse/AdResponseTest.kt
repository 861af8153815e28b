/*
 * Tests the ad loader against a local stub server, one placement number per canned reply. Each
 * load runs background work on a direct executor, then idles the main looper so the single result
 * callback fires. The checks cover an image ad turned into linked HTML, a video ad reached through
 * a VAST wrapper whose media is downloaded to the files directory, and an unknown placement.
 */
package app.adresponse

import android.app.Activity
import android.app.Application
import com.google.common.util.concurrent.MoreExecutors
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import settings.AdConfiguration
import stubserver.LocalServer
import tv.superawesome.lib.samodelspace.saad.SACreativeFormat
import tv.superawesome.lib.samodelspace.saad.SAResponse
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdResponseTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The direct executor runs submitted work on the calling thread, and the base URL points at
     * the stub server's superawesome path, so each placement selects a fixed reply.
     */
    private val loader = ParserConfig(activity, MoreExecutors.newDirectExecutorService(), 2000, "http://127.0.0.1:${LocalServer.PORT}/superawesome")

    /**
     * Starts the shared stub server before each test, because every load sends its requests to it.
     */
    @Before
    fun server() = LocalServer.ensureStarted()

    /**
     * Collects every callback result so that a missing or repeated callback fails the test.
     */
    private fun load(placement: Int): SAResponse {
        val responses = ArrayList<SAResponse>()
        loader.loadAd(placement, AdConfiguration.STAGING, JSONObject().put("test", false), hashMapOf("k" to "v")) { responses.add(it) }
        // Four idle passes drain callbacks posted to the main looper, including ones posted while
        // an earlier pass was running.
        repeat(4) { ShadowLooper.idleMainLooper() }
        // single() fails when the callback ran zero times or more than once.
        return responses.single()
    }

    @Test
    fun imageAdBecomesALinkedImage() {
        val response = load(1001)
        // The three response fields must equal 200, the placement 1001 and the linked-image
        // format.
        assertEquals(listOf(200, 1001, SACreativeFormat.image_with_link), listOf(response.c, response.b, response.d))
        val ad = response.f.single()
        assertEquals(listOf(1001, 1, 31), listOf(ad.i, ad.j, ad.g))
        // The generated HTML wraps the stub image in a link to the stub click URL, sized to fill
        // its container with object-fit contain.
        assertEquals("<a href='http://127.0.0.1:${LocalServer.PORT}/files/click' target='_blank'><img src='http://127.0.0.1:${LocalServer.PORT}/files/superawesome/banner.png'" +
            " width='100%' height='100%' style='object-fit: contain;'/></a>", ad.u.r.s.b)
    }

    @Test
    fun videoAdFollowsTheVastWrapperAndDownloadsTheMedia() {
        // Placement 1002 answers with a VAST wrapper; the media reached through it is described by
        // the innermost object.
        val media = load(1002).f.single().u.r.s
        assertEquals("http://127.0.0.1:${LocalServer.PORT}/files/superawesome/clip.mp4", media.d)
        assertEquals("clip.mp4", media.c)
        assertTrue(media.g)
        // The clip must already sit in the activity's files directory with the stub's bytes, so
        // the download finished before the callback fired.
        assertEquals("stub video bytes", File(activity.filesDir, "clip.mp4").readText())
    }

    @Test
    fun missingPlacementGivesAnEmptyResponse() {
        val response = load(4040)
        // An unknown placement still yields exactly one callback, carrying 404 and an empty list.
        assertEquals(listOf(404, 0), listOf(response.c, response.f.size))
    }
}
