/*
 * Carries one mediated ad through its request, load and show: beginRequest hands off to the
 * subclass's requestAd, and the network's outcome comes back through onRequestSuccess,
 * onRequestFailed or onRequestTimeout, which tell the manager and the load listener. Once shown,
 * the network's callbacks (many network-specific overloads) funnel into a few common handlers that
 * post work to the main thread or report to the content listener. Both listeners are held only
 * weakly, so handlers that need one return early once it is cleared or collected. disposeAd drops
 * both listeners, after which later network callbacks reach no listener.
 */
package com.velvovik.mediation

import com.cleversolutions.ads.AdStatusHandler
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.applovin.sdk.AppLovinAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.velvovik.adapters.exchange.api.exceptions.ExchangeException
import com.velvovik.internal.content.CallbackTask
import com.velvovik.internal.content.AdInfo2
import com.velvovik.internal.content.ContentWrapper
import com.velvovik.internal.mediation.id
import com.velvovik.internal.impl.InvalidAdAgent
import com.velvovik.internal.mediation.LoadListener
import com.velvovik.internal.mediation.MediationManager
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.internal.services.SdkServices
import com.velvovik.internal.services.ServiceHelper
import com.velvovik.sdk.base.Sdk
import com.velvovik.sdk.nativead.NativeAdContent
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.model.Placement
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.unity3d.services.banners.BannerView
import org.json.JSONException
import util.ManagerHolder
import java.lang.ref.WeakReference

@Suppress("MemberVisibilityCanBePrivate")
abstract class MediationAdBase(placementId: String) :
    MediationRequest(placementId, NetworkInfo()), MediationCallback {

    /**
     * Ad Content ready but waiting for Impression Event
     */
    var waitForPayments: Boolean = false

    /**
     * All ads callback request result or null if not set
     */
    internal var contentListener: ContentWrapper?
        get() = contentListenerRef.reference?.get()
        set(value) {
            // A weak reference keeps the ad from holding the listener alive; once the listener is
            // collected the getter returns null.
            contentListenerRef.reference = if (value != null) WeakReference(value) else null
        }
    private val contentListenerRef = ManagerHolder<ContentWrapper?>(null)

    internal var loadListener: LoadListener?
        get() = loadListenerRef.reference?.get()
        set(value) {
            loadListenerRef.reference = if (value != null) WeakReference(value) else null
        }
    private val loadListenerRef = ManagerHolder<LoadListener?>(null)

    /**
     * Is mediation network show ad without network connection.
     */
    var showWithoutNetwork = true

    /**
     * Get an eCPM per one thousand impressions or request in USD.
     */
    final override var cpm: Double = -1.0

    /**
     * Runs the base request bookkeeping before requestAd; a missing load listener only logs a
     * warning and does not stop the request.
     */
    @Throws(JSONException::class)
    final override fun beginRequest() {
        super.beginRequest()
        if (loadListener == null) warning("Request listener not set")
        requestAd()
    }

    @Throws(JSONException::class)
    abstract fun requestAd()

    abstract fun showAd(activity: Activity)

    /**
     * Subclasses that call initNetwork must override this, since this default throws.
     */
    override fun onMediationInitialized(wrapper: NetworkAdapter) {
        throw NotImplementedError()
    }

    /**
     * Looks up the adapter by name: an unknown name gets an InvalidAdAgent with the message "Not
     * found", an initialized adapter is reported at once, and otherwise initialization starts with
     * this ad passed in.
     */
    fun initNetwork(net: String) {
        val wrapper = SdkServices.registry[net]
        when {
            wrapper == null -> onMediationInitialized(InvalidAdAgent(net, "Not found"))
            wrapper.isInitialized -> onMediationInitialized(wrapper)
            else -> {
                log("Wait end of initialization $net")
                wrapper.initialize(this)
            }
        }
    }

    /**
     * An ad counts as cached only when statusCode equals 3; subclasses may add conditions, as the
     * banner also requires a view.
     */
    open fun isAdCached(): Boolean = statusCode == 3

    final override fun onRequestSuccess() {
        log("Loaded [$lastResponseTime ms]")
        super.onRequestSuccess()
        // A load that leaves nothing cached becomes a failure with code 0 and delay -1, so the
        // load listener gets onFailed and never onLoaded.
        if (!isAdCached()) {
            onRequestFailed("Loaded but not cached", 0, -1)
            return
        }
        manager?.onRequestCompleted(this)
        loadListener?.onLoaded(this)
    }

    /**
     * If a content listener exists and this is not a banner, the failure becomes a show failure
     * and the load listener is not told. Code 2 yields an Error and any other code an
     * IllegalStateException. With no content listener the load failure is reported to
     * ServiceHelper first. A banner with a content listener skips both and only tells the load
     * listener.
     */
    final override fun onRequestFailed(message: String, code: Int, delay: Int) {
        log("Failed to load: $message [$lastResponseTime ms]", true)
        super.onRequestFailed(message, code, delay)
        manager?.onRequestCompleted(this)
        val contentListener = contentListener
        val loadListener = loadListener
        if (this !is MediationBannerAd || contentListener == null) {
            if (contentListener != null) {
                val e = if (code != 2) IllegalStateException(message) else Error(message)
                contentListener.onShowFailed(this, e)
                return
            } else ServiceHelper.reportLoadFailed(this)
        }
        loadListener?.onFailed(this)
    }

    /**
     * Unlike onRequestFailed, a timeout never reaches the content listener or ServiceHelper.
     */
    final override fun onRequestTimeout() {
        super.onRequestTimeout()
        log("Load timeout", true)
        manager?.onRequestCompleted(this)
        loadListener?.onFailed(this)
    }

    // region Handle callbacks
    open fun onAdLoaded() {
        // Posted to the main thread, so the load is handled there whatever thread the network
        // calls from.
        Sdk.postMain(ContentAction(this, 0))
    }

    /**
     * A delay of exactly 0 runs the failure on the worker thread at once; any other delay,
     * including the default -1, posts it to the main thread.
     */
    open fun onAdFailedToLoad(message: String?, code: Int, delay: Int = -1) {
        val action = RequestFailedTask(this, message, code, delay)
        if (delay == 0) Sdk.worker.post(0, action)
        else Sdk.postMain(action)
    }

    fun onAdFailedToLoad(code: Int) {
        onAdFailedToLoad(null, code, -1)
    }

    fun onAdRevenuePaid() {
        // Nothing is recorded without a content listener or when bit 2 is set in its state.
        val listener = contentListener ?: return
        if (listener.state and 2 == 2) return
        val revenue = AdInfo2(this)
        listener.recordImpression(this, revenue)
        val callback = listener.listener
        if (callback is AdStatusHandler) {
            CallbackTask(callback).schedule(6, revenue)
        }
    }

    /**
     * Positive revenue is compared with the per-impression share of cpm. For example, cpm 2.0
     * gives an expected 0.002, and a revenue of 0.0015 falls short by 0.0005, which is more than
     * 0.0004 (a fifth of 0.002), so it logs. With the default cpm of -1.0 the check never logs.
     * Zero or negative revenue is recorded as 0.0 with precision 2.
     */
    fun onAdRevenuePaid(revenue: Double, precision: Int) {
        val listener = contentListener ?: return
        if (listener.state and 2 == 2) return
        val data: AdInfo2
        if (revenue > 0.0) {
            val expected = cpm / 1000.0
            if (expected - revenue > expected / 5.0) {
                log("Revenue fell more than 10%")
            }
            data = AdInfo2(adType, network, identifier, creativeIdentifier, precision, revenue)
        } else {
            data = AdInfo2(this, 0.0, 2)
        }
        listener.recordImpression(this, data)
        val callback = listener.listener
        if (callback is AdStatusHandler) {
            CallbackTask(callback).schedule(6, data)
        }
    }

    open fun onAdImpression() = onAdRevenuePaid()

    /**
     * The callback task is scheduled on every click. Bit 8 in the listener state limits the
     * "Click" analytics event to the first click.
     */
    fun onAdClicked() {
        val listener = contentListener ?: return
        log("Click")
        CallbackTask(listener.listener).schedule(0, Unit)
        val flags = listener.state
        if (flags and 8 != 8) {
            listener.state = flags or 8
            listener.sendAnalytics("Click", this)
        }
    }

    open fun onAdShown() {
        contentListener?.onShown(this)
    }

    @Deprecated("")
    open fun onAdShownNotPaid() {
        waitForPayments = true
        contentListener?.onShown(this)
    }

    open fun onAdClosed() {
        // The close action runs 200 ms later, and only if a content listener is still set at the
        // time of the call.
        contentListener?.let { Sdk.schedule(200, ContentAction(this, 4, it)) }
    }

    fun onAdCompleted() {
        contentListener?.setFinished()
    }

    /**
     * The error reaches the content listener through a main-thread action; with no listener it is
     * only logged.
     */
    fun onAdFailedToShow(error: Throwable) {
        val listener = contentListener
        if (listener != null) {
            Sdk.postMain(ContentAction(this, 12, listener, error))
        } else warning("Show failed skipped because Content Listener is Null")
    }

    fun onAdNotReadyToShow() {
        onAdFailedToShow(Error("Ad not ready"))
    }

    fun destroyMainThread(target: Any?) {
        try {
            // A null target returns before anything is posted; anything thrown while posting is
            // logged as a warning, not rethrown.
            Sdk.postDelayed(15L, ContentAction(this, 22, target ?: return))
        } catch (e: Throwable) {
            warning(e.toString())
        }
    }

    fun requestMainThread() {
        Sdk.main.post(0, ContentAction(this, 11))
    }

    @Throws(ExchangeException::class)
    open fun onRequestMainThread() {

    }

    open fun onDestroyMainThread(target: Any) {

    }
    // endregion

    fun findActivity(): Activity {
        // The manager's context is used when it is an Activity; otherwise the context service's
        // weakly held activity is used, and ActivityNotFoundException is thrown if that has been
        // cleared.
        val context = manager?.context

        val activity = if (context is Activity) context else {
            val holder = SdkServices.contextService
            (holder.activityRef as WeakReference<Activity>).get() ?: throw ActivityNotFoundException()
        }

        return activity
    }

    fun getContext(): Context {
        // Falls back to the context service when no manager is attached.
        return manager?.context ?: SdkServices.contextService.getContext()
    }

    // region Mediation callback from network
    fun logAnalytics(eventName: String, content: Bundle) {
        val analytics = SdkServices.analytics
        // The event is dropped while bit 8 is set in the analytics flags.
        if (analytics.flags and 8 != 8) {
            analytics.sendEvent(content, eventName)
        }
    }

    /**
     * Network-specific callbacks forward to the common handlers. Those reporting an impression or
     * a banner being shown go to onAdRevenuePaid, and those reporting display go to onAdShown.
     */
    open fun onAdOpened() = onAdShown()
    open fun onAdDismissed() = onAdClosed()
    open fun onAdRewarded() = onAdCompleted()
    open fun userRewardVerified(ad: AppLovinAd, map: MutableMap<*, *>?) = onAdCompleted()
    open fun onUserEarnedReward(item: PAGRewardItem) = onAdCompleted()
    open fun onClick(ids: MBridgeIds) = onAdClicked()
    open fun onUnityAdsAdLoaded(s: String) = onAdLoaded()
    open fun onUnityAdsShowClick(s: String) = onAdClicked()
    open fun onUnityAdsShowStart(s: String) = onAdShown()

    open fun onInneractiveSuccessfulAdRequest(spot: InneractiveAdSpot) = onAdLoaded()

    open fun onVideoAdClicked(ids: MBridgeIds) = onAdClicked()

    open fun onRewardReceived() = onAdCompleted()

    open fun onLoggingImpression(i: Int) = onAdRevenuePaid()
    open fun onLogImpression(ids: MBridgeIds) = onAdRevenuePaid()
    open fun onBannerLoaded(view: BannerView) = onAdLoaded()
    open fun onBannerClick(view: BannerView) = onAdClicked()
    open fun onBannerShown(view: BannerView) = onAdRevenuePaid()
    open fun onNativeAdLoaded(ad: NativeAdContent) = onAdLoaded()
    open fun onAdShowed() = onAdShown()
    open fun onAdShow(ids: MBridgeIds) = onAdShown()
    open fun onAdClicked(ids: MBridgeIds) = onAdClicked()

    @Deprecated("")
    open fun showFailed(error: String) = onAdFailedToShow(Error(error))

    /**
     * Overloads required by MediationCallback, forwarded the same way.
     */
    override fun onAdRewarded(placement: Placement, info: AdInfo) = onAdCompleted()
    override fun onAdClicked(info: AdInfo) = onAdClicked()
    override fun onAdClicked(placement: Placement, info: AdInfo) = onAdClicked()
    override fun onAdClicked(spot: InneractiveAdSpot?) = onAdClicked()
    override fun onAdDismissed(spot: InneractiveAdSpot?) = onAdClosed()
    override fun onAdRewarded(spot: InneractiveAdSpot?) = onAdCompleted()
    override fun onAdClick(campaign: Campaign?) = onAdClicked()
    override fun onAdClose(ids: MBridgeIds?, info: RewardInfo?) = onAdClosed()

    open fun adClicked(ad: AppLovinAd) = onAdClicked()
    open fun adDisplayed(ad: AppLovinAd) = onAdShown()
    open fun adHidden(ad: AppLovinAd) = onAdClosed()
    open fun adReceived(ad: AppLovinAd?) = onAdLoaded()
    // endregion

    // region Handle callback from manager

    override fun disposeAd() {
        // Clearing both listeners after the base dispose makes every later callback handler that
        // needs one return early.
        super.disposeAd()
        contentListener = null
        loadListener = null
        log("Disposed", true)
    }

    /**
     * The price is applied only above -0.1, so -1.0 or -0.1 keeps the current cpm.
     */
    internal open fun initManager(manager: MediationManager, price: Double, netInfo: MediationInfo) {
        error = ""
        this.manager = manager
        networkInfo = netInfo
        if (price > -0.1) cpm = price
    }
    // endregion

    // region Public utils

    /**
     * Set earned value of ad instead of global for footer placement.
     */
    fun setFooterECPM() {
        // -0.1 falls below initManager's threshold, so a later initManager call with that price
        // keeps this value.
        cpm = -0.1
        priceAccuracy = 2
    }

    fun log(message: String) {
        log(message, false)
    }

    /**
     * Logs only while a manager is attached, tagged with the manager's log tag and the network id.
     */
    fun warning(message: String) {
        manager?.run {
            Log.println(
                Log.WARN,
                "CAS.AI",
                "${getLogTag()} [${(this@MediationAdBase.networkInfo as NetworkInfo).id}] $message"
            )
        }
    }

    /**
     * Prints only in debug mode with a manager attached; error messages use VERBOSE and others use
     * DEBUG.
     */
    fun log(message: String, error: Boolean) {
        manager?.run {
            if (SdkServices.debugMode) {
                Log.println(
                    if (error) Log.VERBOSE else Log.DEBUG,
                    "CAS.AI",
                    "${getLogTag()} [${(this@MediationAdBase.networkInfo as NetworkInfo).id}] $message"
                )
            }
        }
    }
    // endregion
}
