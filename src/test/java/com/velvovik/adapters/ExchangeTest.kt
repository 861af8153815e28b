/*
 * Tests the exchange adapter's OpenRTB auction against a stub bidder that records each bid request
 * as a parsed map. The helpers request and imp find the last recorded request whose first
 * impression carries a given tagid. setUp grants the internet permission in the shadow application
 * and clears the recorded requests, because request picks the last match and would otherwise see
 * an earlier test's request. The tests cover the rendered banner creative, the interstitial dialog
 * and the floor sent to the exchange.
 */
package com.velvovik.adapters

import android.app.Activity
import android.app.Application
import com.velvovik.adapters.exchange.api.rendering.BannerAdView
import com.velvovik.adapters.exchange.bridge.ExchangeBannerAd
import com.velvovik.adapters.exchange.rendering.views.HtmlCreativeView
import com.velvovik.adapters.exchange.rendering.views.interstitial.AdBaseDialog
import com.velvovik.internal.content.FullScreenContent
import com.velvovik.internal.impl.TestAdapter
import com.velvovik.internal.impl.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.ExchangeBidder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExchangeTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        org.robolectric.Shadows.shadowOf(activity.application).grantPermissions(android.Manifest.permission.INTERNET)
        ExchangeBidder.requests.clear()
    }

    /** The last bid request the exchange's bidder received for a tag, and its impression. */
    private fun request(tag: String) = ExchangeBidder.requests.last { imp(it)["tagid"] == tag }

    /**
     * Only the first impression of a request is read; a request without an imp list fails the
     * cast.
     */
    private fun imp(request: Map<String, Any?>) = (request["imp"] as List<*>)[0] as Map<*, *>

    private fun imp(tag: String) = imp(request(tag))

    @Test
    fun bannerAuctionSendsTheOpenRtbRequestAndRendersTheWonCreative() {
        val banner = showBanner(activity, buildAllFormats(activity, "test.exchange"))
        val ad = banner.currentAd!!.banner
        assertTrue(ad is ExchangeBannerAd)
        // The winning bid of 2.0 becomes the banner agent's cpm, compared with zero tolerance.
        assertEquals(2.0, ad.cpm, 0.0)
        assertTrue((banner.getChildAt(0) as BannerAdView).getChildAt(0) is HtmlCreativeView)
        val request = request("EX-BANNER")
        // The sizes compare as 320.0 and 50.0 because the recorded request holds its numbers as
        // doubles.
        assertEquals(mapOf("w" to 320.0, "h" to 50.0), ((imp("EX-BANNER")["banner"] as Map<*, *>)["format"] as List<*>)[0])
        assertEquals(activity.packageName, (request["app"] as Map<*, *>)["bundle"])
        assertEquals("Android", (request["device"] as Map<*, *>)["os"])
        assertTrue(request.containsKey("regs") && request.containsKey("user"))
    }

    @Test
    fun interstitialShowsTheWonCreativeAndCloses() {
        val manager = buildAllFormats(activity, "test.exchange")
        val (_, callback) = showFullScreen(activity, manager, rewarded = false)
        assertEquals(listOf("DSPExchange"), callback.impressions)
        // instl 1 is the OpenRTB flag for an interstitial impression.
        assertEquals(1.0, imp("EX-INTER")["instl"])
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is AdBaseDialog)
        dialog.dismiss()
        waitUntil { FullScreenContent.current == null }
    }

    @Test
    fun noBidBelowTheFloorSoTheHigherBidWins() {
        TestAdapter.shown.clear()
        // A test network bidding 3.0 is registered before the manager is built.
        TestAdapter.register(TestAdapter("BidHigh", bid = 3.0))
        val manager = buildAllFormats(activity, "test.exchange.floor")
        showFullScreen(activity, manager, rewarded = false)
        // The exchange request carries the 3.0 bid as its floor, and the test network is the one
        // shown.
        assertEquals(3.0, imp("EX-INTER")["bidfloor"])
        assertEquals(listOf("BidHigh"), TestAdapter.shown)
        // The safe call dismisses a dialog only if one was left open.
        ShadowDialog.getLatestDialog()?.dismiss()
    }
}
