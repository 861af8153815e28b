/*
 * Serves as the base for LevelPlay interstitial and rewarded ads: subclasses register it and make
 * the load and show calls, while shared callbacks turn IronSource events into mediation events.
 * adInfo is captured when the ad becomes ready and again when it opens, for the bidding agent. The
 * impression listener is dropped on close or show failure, impressions go to IronSourceHelper, and
 * identifier and network can be overridden.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.mediation.MediationAdBase
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener
import com.unity3d.mediation.LevelPlayAdInfo

abstract class IronSourceFullscreenAd(
    placementId: String
) : MediationAdBase(placementId), LevelPlayRewardedVideoManualListener,
    LevelPlayInterstitialListener, IronSourceAdHolder, ImpressionDataListener {

    private var identifierOverride: String? = null

    private var networkOverride: String? = null

    override var adInfo: AdInfo? = null

    override val identifier: String get() = identifierOverride ?: super.identifier

    override val network: String get() = networkOverride ?: "IronSource"

    override fun setIdentifier(identifier: String?) {
        identifierOverride = identifier
    }

    override fun setNetwork(network: String?) {
        networkOverride = network
    }

    override fun onAdOpened(adInfo: AdInfo) {
        // adInfo is refreshed at open, since the served instance may differ from the loaded one.
        this.adInfo = adInfo
        onAdShown()
    }

    override val levelPlayAdInfo: LevelPlayAdInfo?
        get() = null

    /**
     * Success is reported through onAdOpened instead.
     */
    override fun onAdShowSucceeded(adInfo: AdInfo) {

    }

    override fun onAdReady(adInfo: AdInfo) {
        this.adInfo = adInfo
        onAdLoaded()
    }

    override fun onAdShowFailed(ironSourceError: IronSourceError?, adInfo: AdInfo?) {
        // Drops the impression listener a subclass adds before showing.
        IronSource.removeImpressionDataListener(this)
        onAdFailedToShow(Exception(ironSourceError?.errorMessage))
    }

    override fun onAdLoadFailed(ironSourceError: IronSourceError) {
        IronSourceHelper.notifyLoadFailed(this, ironSourceError)
    }

    override fun onAdClosed(adInfo: AdInfo?) {
        IronSource.removeImpressionDataListener(this)
        onAdClosed()
    }

    override fun disposeAd() {
        // Clears the overrides so a reused instance reports default identifier and network.
        super.disposeAd()
        adInfo = null
        identifierOverride = null
        networkOverride = null
    }

    override fun onImpressionSuccess(impressionData: ImpressionData) {
        IronSourceHelper.onImpression(this, impressionData)
    }

    init {
        // Every fullscreen ad waits for payments.
        waitForPayments = true
    }
}
