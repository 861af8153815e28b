/*
 * Supplies fake mediation adapters, ad units and bidders that answer at once, plus helpers that
 * build a manager and pump Robolectric's main looper until background work finishes.
 * TestAdapter.register puts adapters into the SDK registry under their network names, and the
 * manager then creates TestAd, TestBanner or TestBidder through them. Each request, show and bid
 * notice is appended to the synchronized lists in TestAdapter's companion. These lists are static
 * and are not cleared here, so entries from earlier tests stay. buildManager starts the stub
 * server, builds a manager for banners and interstitials, and blocks in waitUntil until the
 * completion listener fires.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.cleversolutions.ads.AdSize
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.NetworkAdapter
import com.velvovik.mediation.bidding.BiddingAgent
import com.velvovik.mediation.bidding.BiddingNotice
import java.util.Collections

/** Network adapters for the tests: units that fill (or not) at once, and bidders with a fixed bid. */
class TestAdapter(net: String, private val fill: Boolean = true, private val bid: Double = 0.0) : NetworkAdapter(net) {
    override val versionAndVerify get() = "1"
    override val requiredVersion get() = "1"

    /**
     * Calls onInitialized straight away, with no real network setup.
     */
    override fun initMain() = onInitialized()

    override fun initInterstitial(info: MediationInfo): MediationAdBase = TestAd(net, fill)

    override fun initBanner(info: MediationInfo, size: AdSize): MediationBannerAd = TestBanner(net)

    /**
     * A bidder is made only for a positive bid; with the default bid of 0.0, this method returns
     * null.
     */
    override fun initBidding(format: Int, info: MediationInfo, size: AdSize?): BiddingAgent? =
        if (bid > 0) TestBidder(net, format, info, bid) else null

    companion object {
        /**
         * These lists live in the companion object, so they persist across tests in the same
         * process.
         */
        val requests: MutableList<String> = Collections.synchronizedList(ArrayList())
        val shown: MutableList<String> = Collections.synchronizedList(ArrayList())
        /**
         * Each entry is (network, reason, clearing price), recorded from the notice before the
         * base class handles it.
         */
        val notices: MutableList<Triple<String, Int, Double>> = Collections.synchronizedList(ArrayList())

        /**
         * Adapters go into the registry's map keyed by network name, so registering the same name
         * again replaces the earlier adapter.
         */
        fun register(vararg adapters: TestAdapter) = adapters.forEach { SdkServices.registry.mappings[it.net] = it }
    }
}

class TestAd(private val net: String, private val fill: Boolean) : MediationAdBase(net) {
    override fun requestAd() {
        TestAdapter.requests.add(net)
        // A unit that does not fill fails with the message "No ads" and the code 3.
        if (fill) onAdLoaded() else onAdFailedToLoad("No ads", 3)
    }

    override fun showAd(activity: Activity) {
        TestAdapter.shown.add(net)
        onAdShown()
    }
}

class TestBanner(net: String) : MediationBannerAd(net) {
    private var view: View? = null

    override fun getView(): View? = view

    override fun requestAd() {
        // The banner view is a TextView showing the network name, so a test can tell from its text
        // which network filled.
        view = TextView(getContext()).apply { text = network }
        onAdLoaded()
    }
}

class TestBidder(net: String, format: Int, info: MediationInfo, private val price: Double) :
    BiddingAgent(net, format, info) {
    override fun requestAd() {
        // The bid is fixed, and cpm is set before onAdLoaded, so the price is already in place
        // when the load is reported.
        cpm = price
        onAdLoaded()
    }

    /**
     * Creating the ad after a bid always gives a TestAd that fills.
     */
    override fun createAd(): MediationAdBase = TestAd(network, true)

    override fun sendBidResult(notice: BiddingNotice) {
        TestAdapter.notices.add(Triple(network, notice.reason, notice.clearingPrice))
        // The notice is recorded first, then passed to the base class, so its own handling still
        // runs.
        super.sendBidResult(notice)
    }
}

/** Builds a manager as the app does and waits for its completion listener. */
internal fun buildManager(
    activity: Activity,
    id: String,
    consent: com.cleversolutions.ads.ConsentFlow = com.cleversolutions.ads.ConsentFlow().withPrivacyPolicy("https://example.org/privacy")
): Pair<AdsManager, com.cleversolutions.ads.EventData> {
    // The stub server has to be running before the manager asks it for its config.
    stubserver.LocalServer.ensureStarted()
    val event = java.util.concurrent.atomic.AtomicReference<com.cleversolutions.ads.EventData>()
    val manager = com.cleversolutions.ads.android.CAS.buildManager()
        .withCasId(id)
        .withAdTypes(com.cleversolutions.ads.AdType.Banner, com.cleversolutions.ads.AdType.Interstitial)
        .withConsentFlow(consent)
        .withCompletionListener { config -> event.set(config) }
        .build(activity)
    // Blocks until the completion listener has run, with or without an error; waitUntil throws
    // once its 30 s default has passed.
    waitUntil { event.get() != null }
    // The cast expects CAS.buildManager to return the internal AdsManager.
    return Pair(manager as AdsManager, event.get())
}

/** Runs the main looper and the clock, step by step, while the worker thread works, until the condition holds. */
fun waitUntil(timeoutMs: Long = 30_000, stepMs: Long = 20, condition: () -> Boolean) {
    // Each pass advances the main looper by 20 ms of fake time so that posted and delayed tasks
    // run. It then sleeps 10 ms of real time so other threads can progress. The deadline is
    // measured in real time.
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(stepMs))
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** An app callback that keeps what it is told. */
class RecordingCallback : com.cleversolutions.ads.AdCallback {
    val failures: MutableList<String> = Collections.synchronizedList(ArrayList())
    val impressions: MutableList<String> = Collections.synchronizedList(ArrayList())

    override fun onAdFailedToLoad(error: String) {
        failures.add(error)
    }

    override fun onAdImpression(ad: com.cleversolutions.ads.AdInterface) {
        impressions.add(ad.network)
    }
}
