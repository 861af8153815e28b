/*
 * Adapts a LevelPlay banner view to the mediation banner contract. requestAd builds a new
 * LevelPlayBannerAdView sized from the banner's settings, makes this adapter its listener and
 * loads it. The view's callbacks then report load, failure and clicks to the base class.
 * Impression data can override the reported network and identifier until the ad is disposed.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.mediation.MediationBannerAd
import com.velvovik.sdk.base.Sdk
import com.ironsource.environment.ContextProvider
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayAdSize
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener

internal class IronSourceBannerAdapter(placementId: String) : MediationBannerAd(placementId),
    IronSourceAdHolder, ImpressionDataListener, LevelPlayBannerAdViewListener {

    private var levelPlayInfo: LevelPlayAdInfo? = null
    private var bannerView: LevelPlayBannerAdView? = null
    private var networkOverride: String? = null
    private var identifierOverride: String? = null

    override val levelPlayAdInfo get() = levelPlayInfo

    /**
     * Always null, because this adapter exposes its data through levelPlayAdInfo.
     */
    override val adInfo: AdInfo? get() {
        return null
    }

    override val identifier: String get() {
        return identifierOverride ?: super.identifier
    }

    override val network: String get() {
        return networkOverride ?: IronSourceHelper.NETWORK_NAME
    }

    override fun getView() = bannerView

    /**
     * bannerView is cleared first so that getView no longer returns a view that is about to be
     * destroyed. The destroy is posted to Sdk.handler, and the impression listener is removed only
     * if a view existed.
     */
    override fun disposeAd() {
        super.disposeAd()
        bannerView?.let {
            bannerView = null
            Sdk.handler.post(0) {
                it.destroy()
            }
            IronSource.removeImpressionDataListener(this)
        }
        levelPlayInfo = null
        identifierOverride = null
        networkOverride = null
    }

    override fun requestAd() {
        // Resetting levelPlayInfo makes the next onAdLoaded count as a first load.
        levelPlayInfo = null
        val activity = contextService.activityOrNull

        if (activity != null) {
            ContextProvider.getInstance().updateActivity(activity)
        }

        val context = contextService.context
        // Adaptive sizes use the banner width. Otherwise sizeId 1 maps to LARGE, 2 maps to
        // MEDIUM_RECTANGLE and any other value maps to BANNER.
        val bannerSize = if (size.isAdaptive) {
            LevelPlayAdSize.createAdaptiveAdSize(context, size.width)!!
        } else {
            when (sizeId) {
                1 -> LevelPlayAdSize.LARGE
                2 -> LevelPlayAdSize.MEDIUM_RECTANGLE
                else -> LevelPlayAdSize.BANNER
            }
        }
        val loadedAd = LevelPlayBannerAdView(context, placementId)
        loadedAd.setAdSize(bannerSize)
        loadedAd.setBannerListener(this)
        bannerView = loadedAd

        loadedAd.loadAd()
        // Auto refresh is paused right after the load request is made.
        loadedAd.pauseAutoRefresh()
    }

    // IronSource Listeners

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        // Only the first load after requestAd registers the impression listener and notifies the
        // base class. Later loads from the same view only update the stored info and the creative
        // id.
        val wasNotLoaded = levelPlayInfo == null
        levelPlayInfo = adInfo
        creativeIdentifier = adInfo.creativeId
        if (wasNotLoaded) {
            IronSource.addImpressionDataListener(this)
            onAdLoaded()
        }
    }

    override fun onAdLoadFailed(errorInfo: LevelPlayAdError) {
        IronSourceHelper.reportLoadError(this, IronSourceError(
            errorInfo.errorCode,
            errorInfo.errorMessage
        ))
    }

    override fun onAdClicked(adInfo: LevelPlayAdInfo) {
        onAdClicked()
    }

    override fun onImpressionSuccess(impressionData: ImpressionData) {
        IronSourceHelper.reportImpression(this, impressionData)
    }

    override fun setNetwork(network: String?) {
        networkOverride = network
    }

    override fun setIdentifier(identifier: String?) {
        identifierOverride = identifier
    }
}
