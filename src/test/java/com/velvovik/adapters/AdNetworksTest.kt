/*
 * Runs the ad mediation end to end under Robolectric against a local configuration server. Each
 * test builds a manager for a configuration id and waits for its completion listener, then checks
 * one of: network initialization with privacy choices, interstitial waterfall order and fallback,
 * banners, rewarded ads, or bidding. Full-screen ads appear as dialogs whose content is a TextView
 * naming the network, which shownAd reads back. FullScreenContent and UnityAds.noFill are static,
 * so setUp and tearDown reset them to keep one test's ad from affecting the next.
 */
package com.velvovik.adapters

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import android.widget.TextView
import com.applovin.sdk.AppLovinPrivacySettings
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.android.CASBannerView
import com.google.ads.mediation.admob.AdMobAdapter
import com.ironsource.mediationsdk.IronSource
import com.unity3d.ads.UnityAds
import com.unity3d.ads.metadata.MetaData
import com.velvovik.adapters.admob.AdMobInterstitialAd
import com.velvovik.adapters.admob.createAdRequest
import com.velvovik.internal.content.FullScreenContent
import com.velvovik.internal.impl.AdsManager
import com.velvovik.internal.impl.ManagerTask
import com.velvovik.internal.impl.RecordingCallback
import com.velvovik.internal.impl.waitUntil
import com.velvovik.internal.services.SdkServices
import com.velvovik.sdk.base.Sdk
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The part-1 networks (AppLovin, Unity, IronSource, AdMob, Kidoz) through the mediation, on their SDK stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdNetworksTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // A fresh activity for each test, driven by setup() through creation to resumed.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Static full-screen state is cleared so that an ad from an earlier test does not carry
        // over.
        FullScreenContent.current = null
        FullScreenContent.lastShownTime.set(0)
    }

    @After
    fun tearDown() {
        // noFill is static; if left on, Unity would have no fill in later tests too.
        UnityAds.noFill = false
    }

    /** A manager of these formats as the app builds one (without a consent flow), once its configuration is applied. */
    private fun build(id: String, vararg types: AdType): AdsManager {
        stubserver.LocalServer.ensureStarted()
        val done = AtomicBoolean()
        val manager = CAS.buildManager().withCasId(id).withAdTypes(*types)
            .withCompletionListener { done.set(true) }.build(activity) as AdsManager
        // Blocks until the completion listener fires, so the returned manager already has its
        // configuration applied.
        waitUntil { done.get() }
        return manager
    }

    /** The text of the full-screen ad on screen. */
    private fun shownAd(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.let { (it as TextView).text.toString() }

    @Test
    fun everyNetworkInitializesWithItsSettingsAndThePrivacyChoices() {
        build("net1.init")
        // Consent 1, CCPA status 1 and audience 2 are set before initializing; the SDK settings
        // checked below show each choice arriving as given consent, a sale opt-out and not
        // child-directed.
        SdkServices.privacy.userConsent = 1
        SdkServices.privacy.ccpaStatus = 1
        SdkServices.privacy.audience = 2
        val adapters = listOf("AppLovin", "Unity", "IronSource", "AdMob", "Kidoz").map { SdkServices.registry[it]!! }
        // As at a process start, though other tests may have initialized them already.
        adapters.forEach { it.state = 1 }
        adapters.forEach { Sdk.post { it.initialize() } }
        // Waits until no adapter is in state 1 or 2; four end at 0, and Kidoz ends at 52 with its
        // error message set.
        waitUntil { adapters.none { it.state == 1 || it.state == 2 } }
        assertEquals(listOf(0, 0, 0, 0, 52), adapters.map { it.state })
        assertEquals("Security token is empty", adapters[4].errorMessage)

        assertTrue(AppLovinPrivacySettings.hasUserConsent(activity))
        assertTrue(AppLovinPrivacySettings.isDoNotSell(activity))
        // Unity receives the same choices as metadata: gdpr.consent true, privacy.consent false
        // for the sale opt-out, and user.nonbehavioral false.
        assertEquals(true, MetaData(activity).get("gdpr.consent"))
        assertEquals(false, MetaData(activity).get("privacy.consent"))
        assertEquals(false, MetaData(activity).get("user.nonbehavioral"))
        assertEquals(true, IronSource.getConsent())
        assertEquals("true", IronSource.getMetaData("do_not_sell"))
        assertEquals("false", IronSource.getMetaData("is_child_directed"))
        // AdMob takes the choices with each request: restricted processing for a sale opt-out.
        val extras = AdMobInterstitialAd("/6499/standin/interstitial").createAdRequest().build()
            .getNetworkExtrasBundle(AdMobAdapter::class.java)!!
        // rdp is 1 and npa stays absent, so given consent does not turn on non-personalized ads.
        assertEquals(1, extras.getInt("rdp"))
        assertEquals(null, extras.getString("npa"))
    }

    @Test
    fun interstitialComesFromTheWaterfallsTopNetwork() {
        val manager = build("net1.waterfall", AdType.Interstitial)
        // Waits for the interstitial manager to reach state 1 before asking for an ad.
        waitUntil { manager.interstitialManager.state == 1 }
        val callback = RecordingCallback()
        manager.requestInterstitial(0, activity, callback)
        waitUntil { shownAd() != null && callback.impressions.isNotEmpty() }
        // Unity tops this waterfall, so its ad is shown and counted as the only impression.
        assertEquals("Unity Ads", shownAd())
        assertEquals(listOf("Unity"), callback.impressions)
        ShadowDialog.getLatestDialog().dismiss()
        // Waits for the dismissal to clear the current content and record a shown time, so nothing
        // is left on screen when the test ends.
        waitUntil { FullScreenContent.current == null && FullScreenContent.lastShownTime.get() > 0 }
    }

    @Test
    fun networkWithoutFillPassesTheTurnToTheNext() {
        UnityAds.noFill = true
        // Same waterfall as above, but with Unity out of fill, so the turn passes to AppLovin.
        val manager = build("net1.waterfall", AdType.Interstitial)
        waitUntil { manager.interstitialManager.state == 1 }
        val callback = RecordingCallback()
        manager.requestInterstitial(0, activity, callback)
        waitUntil { shownAd() != null && callback.impressions.isNotEmpty() }
        assertEquals("AppLovin", shownAd())
        assertEquals(listOf("AppLovin"), callback.impressions)
        ShadowDialog.getLatestDialog().dismiss()
    }

    @Test
    fun bannerShowsTheTopNetworksView() {
        stubserver.LocalServer.ensureStarted()
        // As the app does: the banner view comes with the manager, before its configuration.
        val manager = CAS.buildManager().withCasId("net1.banner").withAdTypes(AdType.Banner).build(activity)
        val banner = CASBannerView(activity, manager)
        banner.setSize(AdSize.BANNER)
        banner.setAutoloadEnabled(true)
        activity.setContentView(banner)
        // With autoload on, the banner fills once the configuration arrives, and the loaded view
        // becomes its single child.
        waitUntil { banner.childCount == 1 }
        // The top network's view is a group whose first child is a TextView holding the network
        // name.
        assertEquals("AdMob", ((banner.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text)
        assertEquals("AdMob", banner.currentAd!!.banner.network)
    }

    @Test
    fun kidozBannerShowIsAnImpressionNotAClick() {
        val manager = build("net1.kidoz", AdType.Banner)
        // Initialized with this configuration's token: the init test leaves Kidoz failed without one.
        val kidoz = SdkServices.registry["Kidoz"]!!.apply { state = 1 }
        Sdk.post { kidoz.initialize() }
        // Waits for Kidoz to reach state 0, the state the other adapters reach after initializing.
        waitUntil { kidoz.state == 0 }
        val banner = CASBannerView(activity, manager)
        banner.setSize(AdSize.BANNER)
        banner.setAutoloadEnabled(true)
        activity.setContentView(banner)
        // State bit 2: the impression; bit 8: a click.
        waitUntil { banner.currentAd?.takeIf { it.banner.network == "Kidoz" }?.let { it.state and 2 == 2 } == true }
        assertEquals(0, banner.currentAd!!.state and 8)
    }

    @Test
    fun rewardedAdThroughTheManagerEarnsItsReward() {
        val manager = build("net1.rewarded", AdType.Rewarded)
        waitUntil { manager.rewardedManager.state == 1 }
        val callback = RecordingCallback()
        val content = FullScreenContent(manager.rewardedManager, callback)
        // The content is shown by posting a ManagerTask built with 4, not through a show method on
        // the manager.
        Sdk.post(ManagerTask(manager, 4, content, activity))
        waitUntil { shownAd() != null && callback.impressions.isNotEmpty() }
        // The dialog reads "ironSource", while the impression is recorded as "IronSource".
        assertEquals("ironSource", shownAd())
        assertEquals(listOf("IronSource"), callback.impressions)
        ShadowDialog.getLatestDialog().dismiss()
        // The test ends once bit 4 of the content's state is set after dismissal, which the test's
        // name counts as the earned reward.
        waitUntil { content.state and 4 == 4 }
    }

    @Test
    fun levelPlayBidAboveTheWaterfallIsShown() {
        val manager = build("net1.bidding", AdType.Interstitial)
        waitUntil { manager.interstitialManager.state == 1 }
        // Shown directly through showInterstitial; in this configuration the ironSource bid is
        // expected to outrank the waterfall.
        manager.showInterstitial(activity)
        waitUntil { shownAd() != null }
        assertEquals("ironSource", shownAd())
        ShadowDialog.getLatestDialog().dismiss()
    }
}
