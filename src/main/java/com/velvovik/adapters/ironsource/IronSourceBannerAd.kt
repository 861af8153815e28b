/*
 * Adapts an IronSource LevelPlay banner to the mediation banner contract, with
 * IronSourceHelper.currentBanner marking the one ad that owns the shared banner. requestAd either
 * fails against a banner that is still loading or attached at another size, or releases it, then
 * claims ownership, builds an AutoRefreshBannerLayout and starts IronSource.loadBanner. Listener
 * callbacks clear loading, store adInfo and forward failures and impressions to IronSourceHelper.
 * releaseBanner and disposeAd undo this state, and the bidding agent can replace the reported
 * identifier and network.
 */
package com.velvovik.adapters.ironsource

import android.view.View
import android.widget.FrameLayout
import com.velvovik.mediation.MediationBannerAd
import com.ironsource.environment.ContextProvider
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import com.unity3d.mediation.LevelPlayAdInfo

internal class IronSourceBannerAd(placementId: String) : MediationBannerAd(placementId),
    LevelPlayBannerListener, IronSourceAdHolder, ImpressionDataListener {

    private var bannerLayout: AutoRefreshBannerLayout? = null
    override var adInfo: AdInfo? = null
    /**
     * True from requestAd until a load result arrives or releaseBanner runs; while set, another
     * ad's requestAd fails instead of taking the banner.
     */
    private var loading = false
    private var networkOverride: String? = null
    private var identifierOverride: String? = null

    override fun getView(): View? = bannerLayout

    override fun disposeAd() {
        super.disposeAd()
        releaseBanner()
        adInfo = null
        identifierOverride = null
        networkOverride = null
    }

    fun releaseBanner() {
        loading = false
        bannerLayout?.run {
            // The field is cleared first, so a second release finds null and does nothing.
            bannerLayout = null
            IronSource.removeImpressionDataListener(this@IronSourceBannerAd)
            // Only the ad currently registered as the shared banner may destroy it
            if (!isDestroyed && IronSourceHelper.currentBanner == this@IronSourceBannerAd) {
                IronSource.destroyBanner(this)
            }
        }
    }

    /**
     * Without an override set through setIdentifier, the base identifier is used.
     */
    override val identifier: String get() = identifierOverride ?: super.identifier

    override val network: String get() = networkOverride ?: "IronSource"

    override fun setIdentifier(identifier: String?) {
        identifierOverride = identifier
    }

    override fun setNetwork(network: String?) {
        networkOverride = network
    }

    /**
     * Always null here, so the bidding agent reads adInfo instead.
     */
    override val levelPlayAdInfo: LevelPlayAdInfo?
        get() = null

    override fun requestAd() {
        // Resetting adInfo makes the next onAdLoaded count as the first load of this request.
        adInfo = null
        IronSourceHelper.currentBanner?.let { current ->
            current.bannerLayout?.let { layout ->
                if (current.loading) {
                    return onAdFailedToLoad("Instance already loading", 0, 5000)
                }
                // Example: the owner holds a 320x50 layout still attached to a parent and this
                // request has another size, so it fails; with the same size, or a destroyed or
                // detached layout, the owner is released, and on a size change it also gets a
                // failure for its pending load.
                val sameSize = current.size == size
                if (!sameSize && !layout.isDestroyed && layout.parent != null) {
                    return onAdFailedToLoad("Instance already used", 0, 5000)
                } else {
                    current.releaseBanner()
                    if (!sameSize) {
                        current.onAdFailedToLoad("Instance changed size", 0, 5000)
                    }
                }
            }
        }
        loading = true
        IronSourceHelper.currentBanner = this
        // The activity is handed to ContextProvider only when one is available.
        val activity = contextService.activityOrNull
        activity?.let { ContextProvider.getInstance().updateActivity(it) }
        bannerLayout = AutoRefreshBannerLayout(contextService.activity, contextService).apply {
            setBannerSize(IronSourceHelper.getBannerSize(this@IronSourceBannerAd))

            setLevelPlayBannerListener(this@IronSourceBannerAd)

            // Both branches produce layout params whose width and height are copied into
            // FrameLayout.LayoutParams.
            layoutParams = if (this@IronSourceBannerAd.size.isAdaptive) {
                createAdaptiveLayout()
            } else {
                createLayoutParams()
            }.run { FrameLayout.LayoutParams(width, height) }
            // The load starts only after the size, listener and layout params are set.
            IronSource.loadBanner(this)
        }
    }
    
    override fun onAdLoaded(adInfo: AdInfo) {
        // Later refresh loads only replace adInfo; only the first load adds the impression
        // listener and reports loaded.
        val isFirstTime = this.adInfo == null
        this.loading = false
        this.adInfo = adInfo
        if (isFirstTime) {
            IronSource.addImpressionDataListener(this)
            onAdLoaded()
        }
    }

    override fun onAdLoadFailed(ironSourceError: IronSourceError) {
        loading = false
        // currentBanner still points at this ad after a failure.
        IronSourceHelper.notifyLoadFailed(this, ironSourceError)
    }

    /**
     * Presentation, dismissal and leave-application events are not forwarded.
     */
    override fun onAdScreenPresented(adInfo: AdInfo?) {

    }

    override fun onAdScreenDismissed(adInfo: AdInfo?) {

    }

    override fun onAdLeftApplication(adInfo: AdInfo?) {

    }

    override fun onImpressionSuccess(impressionData: ImpressionData) {
        // Has no effect on the layout once the banner has been released.
        bannerLayout?.flagToDisableAutoRefreshByISMediation = true
        IronSourceHelper.onImpression(this, impressionData)
    }
}
