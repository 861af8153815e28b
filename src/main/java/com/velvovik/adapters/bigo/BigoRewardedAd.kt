/*
 * Loads and shows a Bigo rewarded video for a placement, with this object serving as both load
 * listener and reward interaction listener. onAdLoaded keeps the video, and showAd plays it only
 * when it is present and unexpired. disposeAd destroys the video through destroyMainThread, which
 * calls back into onDestroyMainThread.
 */
package com.velvovik.adapters.bigo

import app.tasks.AdLogger
import android.app.Activity
import com.velvovik.mediation.MediationAdBase
import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.RewardAdInteractionListener
import sg.bigo.ads.api.RewardVideoAd
import sg.bigo.ads.api.RewardVideoAdLoader
import sg.bigo.ads.api.RewardVideoAdRequest

class BigoRewardedAd(
    placementId: String
) : MediationAdBase(placementId), AdLoadListener, RewardAdInteractionListener, BigoAdProvider {

    /**
     * Lets BigoBiddingAd read the bid of the held video.
     */
    override val ad: Ad?
        get() = rewardedVideoAd

    private var rewardedVideoAd: RewardVideoAd? = null

    init {
        waitForPayments = true
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(rewardedVideoAd)
        rewardedVideoAd = null
    }

    public override fun onDestroyMainThread(target: Any) {
        if (target is Ad) target.destroy()
    }

    override fun isAdCached(): Boolean {
        return super.isAdCached() && rewardedVideoAd != null
    }

    override fun onAdError(error: AdError) {
        // Uses the same mapping as the interstitial: code 1003 becomes an Error, others become an
        // Exception, and both are reported as show failures.
        onAdFailedToShow(if (error.code == 1003) Error(error.message) else Exception(error.message))
    }

    override fun onAdLoaded(ad: Ad) {
        ad as RewardVideoAd
        creativeIdentifier = ad.creativeId
        rewardedVideoAd = ad
        onAdLoaded()
    }

    override fun onError(error: AdError) {
        AdLogger.reportError(this, error)
    }

    override fun requestAd() {
        val adRequest = RewardVideoAdRequest.Builder()
            .withSlotId(placementId)
            .build()
        val adLoader = RewardVideoAdLoader.Builder()
            .withAdLoadListener(this)
            .withExt(AdLogger.createExt())
            .build()
        adLoader.loadAd(adRequest)
    }

    override fun showAd(activity: Activity) {
        val ad = rewardedVideoAd
        if (ad == null || ad.isExpired) {
            onAdNotReadyToShow()
        } else {
            // The listener is attached just before showing, so reward and interaction callbacks
            // reach this object.
            ad.setAdInteractionListener(this)
            ad.show(activity)
        }
    }
}
