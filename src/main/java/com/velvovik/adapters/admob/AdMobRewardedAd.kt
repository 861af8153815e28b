/*
 * Loads a Google rewarded ad, holds it until shown and shows it with this instance as the reward
 * listener. requestAd goes through requestMainThread to onRequestMainThread. A successful load
 * stores the ad and sets the creative identifier before reporting the load. showAd installs a
 * fresh AdMobFullScreenCallback for the full-screen and paid events, while an earned reward
 * reports completion. disposeAd detaches the callback and drops the ad.
 */
package com.velvovik.adapters.admob

import android.app.Activity
import com.velvovik.mediation.MediationAdBase
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

internal class AdMobRewardedAd(placementId: String) : MediationAdBase(placementId), OnUserEarnedRewardListener {

    private var rewardedAd: RewardedAd? = null
    private var callback: AdMobFullScreenCallback? = null

    /**
     * The base class must agree and a rewarded ad object must actually be held.
     */
    override fun isAdCached(): Boolean {
        return super.isAdCached() && rewardedAd != null
    }

    override fun onRequestMainThread() {
        RewardedAd.load(contextService.context, placementId, createAdRequest().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                creativeIdentifier = ad.responseInfo.responseId
                this@AdMobRewardedAd.onAdLoaded()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                reportLoadError(error)
            }
        })
    }

    override fun requestAd() {
        requestMainThread()
    }

    /**
     * The reward item's type and amount are not read; only completion is reported.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        onAdCompleted()
    }

    override fun showAd(activity: Activity) {
        val rewardedAd = rewardedAd
        // With no loaded ad, the not-ready event is reported and nothing is shown.
        if (rewardedAd == null) {
            onAdNotReadyToShow()
            return
        }
        val callback = AdMobFullScreenCallback(this).also { callback = it }
        rewardedAd.fullScreenContentCallback = callback
        rewardedAd.onPaidEventListener = callback
        // Passing this as the reward listener routes an earned reward to onUserEarnedReward.
        rewardedAd.show(activity, this)
    }

    /**
     * Own references are cleared before super.disposeAd runs, so the detached callback no longer
     * receives events on this ad.
     */
    override fun disposeAd() {
        callback = null
        rewardedAd?.fullScreenContentCallback = null
        rewardedAd = null
        super.disposeAd()
    }
}
