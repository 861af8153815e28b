/*
 * Tests the interstitial flow on managers built from stub configurations and TestAdapter networks.
 * The flow covers the house ad shown with its impression depth saved, the waterfall order, the
 * second price in a bidding round, and the failure messages that reach the app callback.
 * TestAdapter keeps its requests, shows and notices in static lists, and FullScreenContent keeps
 * the current ad and the last show time statically. setUp clears all of these so that each test
 * starts with no ad displayed and no interval pending.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.app.Application
import com.velvovik.internal.content.FullScreenContent
import com.velvovik.internal.services.SdkServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterstitialTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        FullScreenContent.current = null
        FullScreenContent.lastShownTime.set(0)
        TestAdapter.requests.clear()
        TestAdapter.shown.clear()
        TestAdapter.notices.clear()
    }

    /**
     * This is the SDK's preferences file, where impression depth and revenue are saved.
     */
    private fun preferences() = activity.getSharedPreferences("com.cleversolutions.ads.file", 0)

    @Test
    fun showInterstitialPresentsTheHouseAd() {
        val (manager, _) = buildManager(activity, "test.house")
        val depth = SdkServices.impressionDepth
        manager.showInterstitial(activity)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Each impression raises the depth by one, and the new value is saved to preferences too.
        waitUntil { SdkServices.impressionDepth == depth + 1 }
        assertEquals(depth + 1, preferences().getInt("prefs_impression_depth", 0))
        ShadowDialog.getLatestDialog().dismiss()
        // After the dismiss, the content is released and the show time recorded.
        waitUntil { FullScreenContent.current == null && FullScreenContent.lastShownTime.get() > 0 }
    }

    @Test
    fun waterfallLoadsTheHighestFloorFirstAndShowsIt() {
        TestAdapter.register(TestAdapter("WfLow"), TestAdapter("WfHigh"))
        val (manager, _) = buildManager(activity, "test.waterfall")
        waitUntil { manager.interstitialManager.state == 1 }
        // Only WfHigh was requested: the higher floor is tried first, and WfLow is never asked
        // once it fills.
        assertEquals(listOf("WfHigh"), TestAdapter.requests)
        val callback = RecordingCallback()
        val revenue = SdkServices.impressionRevenue
        manager.requestInterstitial(0, activity, callback)
        waitUntil { callback.impressions.isNotEmpty() }
        assertEquals(listOf("WfHigh"), TestAdapter.shown)
        assertEquals(listOf("WfHigh"), callback.impressions)
        // An eCPM of 3.0 earns 0.003 per impression, recorded in millionths.
        assertEquals(revenue + 3000, SdkServices.impressionRevenue)
        // The revenue reaches preferences later than the in-memory total, hence the wait.
        waitUntil { preferences().getLong("prefs_impression_revenue", 0) == revenue + 3000 }
    }

    @Test
    fun bidWinnerPaysTheNextPriceAndLosersHearOfIt() {
        TestAdapter.register(TestAdapter("BidA", bid = 5.0), TestAdapter("BidB", bid = 3.0), TestAdapter("WfUnit"))
        val (manager, _) = buildManager(activity, "test.bidding")
        waitUntil { TestAdapter.notices.size == 2 && manager.interstitialManager.state == 1 }
        // BidA wins with 5.0 and hears code 0 with the second price 3.0, while BidB hears the loss
        // code 102 with the winning 5.0.
        assertEquals(Triple("BidA", 0, 3.0), TestAdapter.notices[0])
        assertEquals(Triple("BidB", 102, 5.0), TestAdapter.notices[1])
        manager.showInterstitial(activity)
        waitUntil { TestAdapter.shown.isNotEmpty() }
        // The waterfall unit is not shown, because the bid winner is.
        assertEquals(listOf("BidA"), TestAdapter.shown)
    }

    @Test
    fun showFailuresReachTheAppCallback() {
        val (empty, _) = buildManager(activity, "test.empty")
        val callback = RecordingCallback()
        empty.requestInterstitial(0, activity, callback)
        waitUntil { callback.failures.size == 1 }
        // A configuration with no networks fails the show as invalid configuration.
        assertEquals("Invalid configuration", callback.failures[0])

        TestAdapter.register(TestAdapter("NoFillNet", fill = false))
        val (noFill, _) = buildManager(activity, "test.nofill")
        // State 2 is the failed load left by a network that does not fill.
        waitUntil { noFill.interstitialManager.state == 2 }
        noFill.requestInterstitial(0, activity, callback)
        waitUntil { callback.failures.size == 2 }
        assertEquals("No Fill", callback.failures[1])

        val (house, _) = buildManager(activity, "test.house")
        house.requestInterstitial(0, activity, callback)
        // The second request comes while the first house ad is on screen and fails as already
        // displayed.
        house.requestInterstitial(0, activity, callback)
        waitUntil { callback.failures.size == 3 }
        assertEquals("Another ad is already displayed", callback.failures[2])
        ShadowDialog.getLatestDialog().dismiss()
        // Once the ad is dismissed the show time is set, so the next request falls within the
        // interval.
        waitUntil { FullScreenContent.lastShownTime.get() > 0 }
        house.requestInterstitial(0, activity, callback)
        // The interval failure is checked right after the call, with no wait, so it is reported
        // before requestInterstitial returns.
        assertEquals("Interval between Ads has not yet passed", callback.failures[3])
    }
}
