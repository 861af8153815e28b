/*
 * Robolectric tests of the SuperAwesome adapters, driven either through a manager built for all
 * three formats or through adapter units made directly, checking what reaches the screen and the
 * callbacks. Each test gets a fresh activity, and setUp empties two static stores of the SDK
 * first. Full-screen tests go through showFullScreen, which leaves the launched ad activity in
 * started. Finishing or clicking in that activity is what ends the content, and bit 4 of the
 * content state is then read as the reward flag.
 */
package com.velvovik.adapters

import android.app.Activity
import android.app.Application
import android.widget.TextView
import com.velvovik.adapters.awesome.AwesomeBannerAd
import com.velvovik.adapters.awesome.AwesomeFullscreenAd
import com.velvovik.internal.content.FullScreenContent
import com.velvovik.internal.impl.buildManager
import com.velvovik.internal.impl.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.superawesome.sdk.publisher.SABannerAd
import tv.superawesome.sdk.publisher.SAInterstitialAd
import tv.superawesome.sdk.publisher.SAVideoActivity
import tv.superawesome.sdk.publisher.SAVideoAd

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AwesomeTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The SDK's stores are static: a load left in flight by an earlier test would keep a request waiting on it.
        SAVideoAd.c.clear()
        SAInterstitialAd.j.clear()
    }

    @Test
    fun bannerPlaysItsAdWhenShown() {
        val banner = showBanner(activity, buildAllFormats(activity, "test.awesome"))
        // Only the shared manager's banner view is used, so this check ties the loaded agent to
        // the SuperAwesome adapter.
        assertTrue(banner.currentAd!!.banner is AwesomeBannerAd)
        val view = banner.getChildAt(0) as SABannerAd
        // The SDK view gets its own child later than the banner does, so the text is read only
        // once that child exists.
        waitUntil { view.childCount == 1 }
        assertEquals("SuperAwesome", (view.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun interstitialShowsItsActivityAndCloses() {
        val manager = buildAllFormats(activity, "test.awesome")
        val (content, callback) = showFullScreen(activity, manager, rewarded = false)
        assertEquals(listOf("SuperAwesome"), callback.impressions)
        assertEquals("93", content.showAgent!!.creativeIdentifier)
        (started as SAInterstitialAd).finish()
        waitUntil { FullScreenContent.current == null }
        // The interstitial closes with bit 4 still clear, so no reward is recorded for it.
        assertEquals(0, content.state and 4)
    }

    @Test
    fun eachInterstitialHearsTheLoadOfItsOwnId() {
        buildManager(activity, "test.house")
        // Both units are built directly with different ids and requested together; each must
        // report a cached ad within 5 s, so one id's completed load cannot stand in for the
        // other's.
        val units = listOf(1003, 1002).map { AwesomeFullscreenAd(it, video = false, rewardOnComplete = false) }
        units.forEach { it.beginRequest() }
        waitUntil(5_000) { units.all { it.isAdCached() } }
    }

    @Test
    fun aVideoRequestedAgainWhileItsLoadIsInFlightIsNotLoaded() {
        buildManager(activity, "test.house")
        val unit = AwesomeFullscreenAd(1002, video = true, rewardOnComplete = true)
        // Putting id 1002 into the SDK's static store makes this unit's request meet a load that
        // looks already in flight.
        SAVideoAd.c[1002] = Any()
        unit.beginRequest()
        // Five idles of the main looper let any posted completion run before the unit is checked
        // for a cached ad.
        repeat(5) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle() }
        assertFalse(unit.isAdCached())
    }

    @Test
    fun videoCompletesWhenItEnds() {
        val manager = buildAllFormats(activity, "test.awesome")
        val (content, _) = showFullScreen(activity, manager, rewarded = true)
        val video = started as SAVideoActivity
        val root = video.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.view.ViewGroup
        // Clicking the second child of the video activity's root is followed by the content
        // closing, the reward bit being set and the activity finishing.
        root.getChildAt(1).performClick()
        waitUntil { FullScreenContent.current == null }
        assertEquals(4, content.state and 4)
        assertTrue(video.isFinishing)
    }
}
