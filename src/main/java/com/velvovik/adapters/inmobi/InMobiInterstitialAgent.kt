/*
 * Adapts an InMobi interstitial to the mediation ad contract. The interstitial is built once, from
 * an Activity, either during bidding preload or on the first request, and later calls reuse it.
 * Requests without bidding call load directly, while bidding requests finish the preload through
 * the preload manager; showing happens only once InMobi reports the ad ready. Listener callbacks
 * translate load, fetch, click, display, dismiss and reward events into the mediation base
 * callbacks.
 */
package com.velvovik.adapters.inmobi

import app.tasks.ResultNotifier
import android.app.Activity
import android.content.Context
import com.velvovik.mediation.MediationAdBase
import com.velvovik.sdk.base.Sdk
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener

internal class InMobiInterstitialAgent(
    dfpId: Long,
    bidding: InMobiBidding?,
) : MediationAdBase(dfpId.toString()), InMobiBidding.Preloadable {

    private val listener = InterstitialEventListener(bidding)
    private var interstitial: InMobiInterstitial? = null
    private val dfpId = dfpId

    private inner class InterstitialEventListener(val bidding: InMobiBidding?)
        : InterstitialAdEventListener() {

        override fun onAdLoadFailed(
            interstitialAd: InMobiInterstitial,
            status: InMobiAdRequestStatus
        ) {
            onAdFailedToLoad(status.message, status.mapErrorCode())
        }

        override fun onAdLoadSucceeded(interstitialAd: InMobiInterstitial, info: AdMetaInfo) {
            creativeIdentifier = info.creativeID
            onAdLoaded()
        }

        override fun onAdFetchSuccessful(interstitialAd: InMobiInterstitial, info: AdMetaInfo) {
            bidding?.notifyLoaded(this@InMobiInterstitialAgent, info)
        }

        override fun onAdFetchFailed(
            inMobiInterstitial: InMobiInterstitial,
            status: InMobiAdRequestStatus
        ) {
            val bidding = bidding ?: return
            if (bidding.ad == this@InMobiInterstitialAgent) {
                // As in the banner agent, fetch failures are forwarded only for the agent still
                // bound to the bidding agent.
                Sdk.post(ResultNotifier(bidding, null, status, 6))
            }
        }

        override fun onAdClicked(inlineAd: InMobiInterstitial, params: MutableMap<Any, Any>) {
            onAdClicked()
        }

        override fun onAdDisplayFailed(inlineAd: InMobiInterstitial) {
            // Display failure is reported with a bare Exception carrying no message.
            onAdFailedToShow(Exception())
        }

        override fun onAdDismissed(inlineAd: InMobiInterstitial) {
            onAdClosed()
        }

        override fun onRewardsUnlocked(inlineAd: InMobiInterstitial, map: MutableMap<Any, Any>) {
            // An unlocked reward counts as the ad being completed.
            onAdCompleted()
        }

        override fun onAdDisplayed(inlineAd: InMobiInterstitial, info: AdMetaInfo) {
            onAdShown()
        }
    }

    init {
        showWithoutNetwork = false
    }

    override fun preload(context: Context, bidding: InMobiBidding) {
        if (interstitial == null) {
            // Prefers the given context when it is an Activity, falling back to findActivity
            // otherwise.
            val activity = context as? Activity ?: findActivity()
            interstitial = InMobiInterstitial(activity, dfpId, listener).apply {
                setExtras(privacySettings.buildPrivacyExtras())
            }
        }
        // Runs on every call, including when the interstitial was already built.
        interstitial?.preloadManager?.preload()
    }

    override fun disposeAd() {
        super.disposeAd()
        // With the reference gone, isAdCached reports false and the next request builds a new
        // interstitial.
        interstitial = null
    }

    override fun isAdCached(): Boolean {
        return super.isAdCached() && interstitial != null
    }

    override fun onRequestMainThread() {
        (interstitial ?: InMobiInterstitial(findActivity(), dfpId, listener).apply {
            setExtras(privacySettings.buildPrivacyExtras())
            interstitial = this
        }).apply {
            if (listener.bidding == null) {
                load()
            } else {
                preloadManager.load()
            }
        }
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun showAd(activity: Activity) {
        // A missing or not-ready interstitial reports onAdNotReadyToShow instead of showing.
        if (interstitial?.isReady == true) {
            interstitial?.show()
        } else onAdNotReadyToShow()
    }

}
