/*
 * Tests the bidding and waterfall rounds of Pangle, Bigo, Mintegral, InMobi and Yandex against the
 * local stub server, with each test using its own cas id. build starts the server, clears the
 * shared full-screen state, builds a manager and then waits for its completion listener. When
 * banners are requested, it attaches an autoloading banner view before that wait. show posts the
 * manager's task with code 4 and waits until the ad has both made an impression and closed. Loss
 * notices are read from static NOTICES lists on the network SDK classes, and billing URLs from
 * LocalServer.YANDEX_BILLING, so each test clears the lists it checks before building.
 */
package com.velvovik.adapters

import android.app.Activity
import android.app.Application
import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.ConsentFlow
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.android.CASBannerView
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.velvovik.internal.content.FullScreenContent
import com.velvovik.internal.impl.AdsManager
import com.velvovik.internal.impl.ManagerTask
import com.velvovik.internal.impl.RecordingCallback
import com.velvovik.internal.impl.waitUntil
import com.velvovik.internal.mediation.MediationAgent
import com.velvovik.sdk.base.Sdk
import com.velvovik.sdk.nativead.NativeAdView2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sg.bigo.ads.api.AdBid
import stubserver.LocalServer
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BiddingNetworksTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** Builds a manager as the app does, its banner view (if any) in place before the configuration comes. */
    private fun build(id: String, vararg types: AdType): Pair<AdsManager, CASBannerView> {
        LocalServer.ensureStarted()
        // Clearing current and lastShownTime keeps an earlier test's ad from counting as already
        // displayed or as shown too recently.
        FullScreenContent.current = null
        FullScreenContent.lastShownTime.set(0)
        val done = AtomicBoolean()
        val manager = CAS.buildManager().withCasId(id).withAdTypes(*types)
            .withConsentFlow(ConsentFlow().withPrivacyPolicy("https://example.org/privacy"))
            .withCompletionListener { done.set(true) }
            .build(activity) as AdsManager
        // The view is made on every call but only sized, autoloaded and attached for banner
        // managers; otherwise it is returned unattached and never loads.
        val banner = CASBannerView(activity, manager)
        if (AdType.Banner in types) {
            banner.setSize(AdSize.BANNER)
            banner.setAutoloadEnabled(true)
            activity.setContentView(banner)
        }
        waitUntil { done.get() }
        return Pair(manager, banner)
    }

    /** Shows the agent's ad as the app's full-screen show does, waits for it to close, and gives the networks whose ads were seen. */
    private fun show(manager: AdsManager, agent: MediationAgent, rewarded: Boolean = false): List<String> {
        // State 1 is the ready state these tests wait for before any show.
        waitUntil { agent.state == 1 }
        val callback = RecordingCallback()
        val content = FullScreenContent(agent, callback)
        // This is reset on each show so that the rewarded show, which follows the interstitial one
        // in the same test, is not refused by the interval between ads.
        FullScreenContent.lastShownTime.set(0)
        // The show goes through the SDK's task queue, not content.show, so it takes the same route
        // as an app's show.
        Sdk.post(ManagerTask(manager, 4, content, activity))
        // Waiting on both conditions means the ad was seen and then closed, so the next show
        // starts with no current content.
        waitUntil { callback.impressions.isNotEmpty() && FullScreenContent.current == null }
        // State bit 4: the user earned the reward.
        if (rewarded) assertTrue(content.state and 4 == 4)
        return callback.impressions
    }

    @Test
    fun biddingRoundLoadsTheHighestBidAndNoticesEveryBidder() {
        // These notice and billing lists are static, so they are cleared before the round runs.
        PAGClientBidding.NOTICES.clear()
        AdBid.NOTICES.clear()
        BidResponsed.NOTICES.clear()
        LocalServer.YANDEX_BILLING.clear()
        val (manager, _) = build("net2.round", AdType.Interstitial)
        // Each network bids in turn one dollar over the floor it is given, when it is given one:
        // Pangle, Bigo and InMobi 1.0, Mintegral 2.0 over their 1.0, Yandex 3.0 over Mintegral's.
        waitUntil { manager.interstitialManager.state == 1 && BidResponsed.NOTICES.isNotEmpty() }
        // Pangle and Bigo each record the winning 3.0 in their own format, while Mintegral, the
        // runner-up, records 2.0.
        assertEquals(listOf("loss 3.0 102 yandex"), PAGClientBidding.NOTICES)
        assertEquals(listOf("loss 3.0 Yandex 101"), AdBid.NOTICES)
        assertEquals(listOf("loss 2.0 102"), BidResponsed.NOTICES)
        assertEquals(listOf("Yandex"), show(manager, manager.interstitialManager))
        // The winner pays the second price, told by the billing URL at the impression.
        waitUntil { LocalServer.YANDEX_BILLING.isNotEmpty() }
        // The URL is the assertion message, so a failure prints it; 2.0 is Mintegral's bid, the
        // second price under Yandex's 3.0.
        assertTrue(LocalServer.YANDEX_BILLING[0], LocalServer.YANDEX_BILLING[0].endsWith("&price=2.0"))
    }

    @Test
    fun waterfallAboveTheBidsWinsAndAFailedBidLeavesTheRound() {
        PAGClientBidding.NOTICES.clear()
        AdBid.NOTICES.clear()
        val (manager, _) = build("net2.losses", AdType.Interstitial)
        // Bigo's notice arrives with the round's end, so the wait holds until the losses are
        // recorded.
        waitUntil { manager.interstitialManager.state == 1 && AdBid.NOTICES.isNotEmpty() }
        // InMobi's fetch for placement 0 fails as an invalid request: its bid is out, as invalid configuration.
        val inMobi = manager.interstitialManager.biddingManager.units.single { it.network == "InMobi" }
        assertEquals("Invalid configuration", inMobi.getStatus())
        // The waterfall's 5.0 beats the 1.0 bids: each bidder hears the loss (reason 103) in its own terms.
        assertEquals(listOf("loss 5.0 102 yandex"), PAGClientBidding.NOTICES)
        assertEquals(listOf("loss 5.0 Yandex 101"), AdBid.NOTICES)
        assertEquals(listOf("Yandex"), show(manager, manager.interstitialManager))
    }

    @Test
    fun eachNetworkFillsBannerInterstitialAndRewarded() {
        // Each network gets a fresh manager, and the banner wait also checks the network name so
        // that another network's banner cannot satisfy it.
        for (net in listOf("Pangle", "Bigo", "Mintegral", "InMobi", "Yandex")) {
            val (manager, banner) = build("net2." + net.lowercase(), AdType.Banner, AdType.Interstitial, AdType.Rewarded)
            waitUntil { banner.childCount == 1 && banner.currentAd?.banner?.network == net }
            assertEquals(listOf(net), show(manager, manager.interstitialManager))
            // The rewarded show also asserts the reward bit inside show.
            assertEquals(listOf(net), show(manager, manager.rewardedManager, rewarded = true))
        }
    }

    @Test
    fun aDisposedInMobiBannerIsDestroyed() {
        val (_, banner) = build("net2.inmobi", AdType.Banner)
        waitUntil { banner.childCount == 1 && banner.currentAd?.banner?.network == "InMobi" }
        val agent = banner.currentAd!!.banner
        // The agent's view wraps the InMobiBanner as its first child, which holds one child once
        // the ad is loaded.
        val inMobi = (agent.getView() as android.view.ViewGroup).getChildAt(0) as com.inmobi.ads.InMobiBanner
        assertEquals(1, inMobi.childCount)
        agent.disposeAd()
        // disposeAd must empty the InMobi view within 5 s.
        waitUntil(5_000) { inMobi.childCount == 0 }
    }

    @Test
    fun aMintegralNativeAdDisposedBeforeItsBidAnswerStaysEmpty() {
        build("net2.native.mintegral", AdType.Banner)
        // The native ad is made directly with a bid token, outside any manager round.
        val ad = com.velvovik.adapters.mintegral.MintegralNativeAd(com.mbridge.msdk.out.MBridgeIds("", "mintegral-native").apply { bidToken = "token" })
        // The request is started and the ad disposed at once, before the bid answer can arrive.
        ad.onRequestMainThread()
        ad.disposeAd()
        // Twenty looper idles with 20 ms sleeps give the bid answer about 400 ms to come, and the
        // disposed ad must still have no view.
        repeat(20) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(null, ad.nativeAdView)
    }

    @Test
    fun nativeBannersRenderTheirContent() {
        for (net in listOf("Yandex", "Mintegral", "Bigo")) {
            val (_, banner) = build("net2.native." + net.lowercase(), AdType.Banner)
            // The safe cast lets the wait keep polling while the banner's child is not yet a
            // native view.
            waitUntil { (banner.getChildAt(0) as? NativeAdView2)?.headlineView?.text == "$net native ad" }
        }
    }
}
