package com.velvovik.adapters.mintegral

import app.tasks.AdLogger
import app.core.DelegatingTask as NativeLoadTask
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.mediation.context
import com.velvovik.sdk.base.Sdk
import com.velvovik.sdk.nativead.NativeAdView2
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.Frame
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.NativeListener
import com.mbridge.msdk.out.OnMBMediaViewListener

/**
 * Adapter for Mintegral bid native ads. It exposes a NativeAdView2 as its banner view, and the view
 * stays null until content is built.
 */
@Suppress("USELESS_CAST")
internal class MintegralNativeAd(
    private val bridgeIds: MBridgeIds
) : MediationBannerAd(bridgeIds.unitId), NativeListener.NativeAdListener, OnMBMediaViewListener {

    @JvmField internal var nativeAdView: MintegralNativeAdapter? = null
    @JvmField internal var bidHandler: MBBidNativeHandler? = null

    @JvmField internal var view: NativeAdView2? = null

    init {
        // A successful load is reported only after payment data arrives, not on load alone.
        waitForPayments = true
    }

    override fun getView() = view

    /**
     * Base disposal runs first, then the native content is destroyed on the main thread, a bid
     * handler not yet handed to content is released, and the references are cleared. After this,
     * getView returns null.
     */
    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(nativeAdView)
        nativeAdView = null
        view = null
        bidHandler?.also {
            it.bidRelease()
            it.setAdListener(null)
        }
        bidHandler = null
    }

    /**
     * Exactly one campaign with video support is requested from the bid token set during bidding.
     * The application context is used so the handler does not hold an activity.
     */
    override fun onRequestMainThread() {
        val properties = MBBidNativeHandler.getNativeProperties(
            bridgeIds.placementId,
            bridgeIds.unitId
        ).apply {
            put("ad_num", 1)
            put("videoSupport", true)
        }
        bidHandler = MBBidNativeHandler(properties, context.applicationContext).apply {
            setAdListener(this@MintegralNativeAd)
            bidLoad(bridgeIds.bidToken)
        }
    }

    override fun requestAd() = requestMainThread()

    override fun onAdLoaded(campaigns: List<Campaign>?, type: Int) {
        // A null or empty campaign list is reported as failure code 3 rather than as a load.
        if (!campaigns.isNullOrEmpty()) {
            creativeIdentifier = bidHandler?.creativeIdWithUnitId
            // The native view is built later by the posted task, so onAdLoaded here does not yet
            // complete the load.
            Sdk.post(10, NativeLoadTask(8, campaigns, this))
        } else {
            onAdFailedToLoad(3)
        }
    }

    override fun onAdLoadError(message: String?) {
        AdLogger.toAdError(message).apply {
            // toAdError splits the SDK message into a text part and a numeric code, which are
            // passed on as the failure reason.
            onAdFailedToLoad(message, code)
        }
    }

    override fun onStartRedirection(campaign: Campaign?, url: String?) {
    }

    override fun onFinishRedirection(campaign: Campaign?, url: String?) {
    }

    override fun onRedirectionFailed(campaign: Campaign?, url: String?) {
    }

    override fun onVideoStart() {
    }

    override fun onAdFramesLoaded(campaignFrames: MutableList<Frame>?) {
    }

    override fun onVideoAdClicked(campaign: Campaign?) {
    }

    override fun onEnterFullscreen() {
    }

    override fun onExitFullscreen() {
    }

    /**
     * Only MintegralNativeAdapter targets need their own destroy call here; all other targets
     * are left to the base class.
     */
    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is MintegralNativeAdapter) {
            target.destroy()
        }
    }
}
