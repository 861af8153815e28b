/*
 * Loads a Kidoz rewarded ad for the current activity and maps the SDK callbacks onto the base ad
 * events. requestAd creates an activity watcher before loading, and the load callback stores the
 * ad, then starts the watcher. disposeAd drops the ad and stops watching.
 */
package com.velvovik.adapters.kidoz

import android.app.Activity
import app.tasks.AdLogger
import com.velvovik.mediation.MediationAdBase
import com.kidoz.sdk.api.ads.fullscreen.rewarded.RewardedAd
import com.kidoz.sdk.api.ads.fullscreen.rewarded.RewardedAdCallback
import com.kidoz.sdk.api.general.KidozError

internal class KidozRewardedAdapter(id: String) : MediationAdBase(id), RewardedAdCallback {

    private var activityWatcher: KidozActivityWatcher? = null
    private var rewardedAd: RewardedAd? = null

    override fun isAdCached(): Boolean {
        return super.isAdCached() && rewardedAd != null
    }

    override fun requestAd() {
        val activity = findActivity()
        activityWatcher = KidozActivityWatcher(this, activity)
        RewardedAd.load(activity, this)
    }

    override fun onAdLoaded(rewardedAd: RewardedAd?) {
        this.rewardedAd = rewardedAd
        onAdLoaded()
        activityWatcher?.watch()
    }

    override fun onAdFailedToLoad(kidozError: KidozError?) {
        AdLogger.notifyKidozError(this, kidozError)
    }

    override fun showAd(activity: Activity) {
        val ad = rewardedAd
        // The SDK's own loaded flag is checked too, so a stored ad that reports not loaded leads
        // to not-ready instead of a show call.
        if (ad != null && ad.isLoaded) ad.show()
        else onAdNotReadyToShow()
    }

    override fun onAdShown(rewardedAd: RewardedAd?) = onAdShown()
    override fun onAdFailedToShow(kidozError: KidozError?) {
        // A null error gives an exception with a null message.
        onAdFailedToShow(Exception(kidozError?.message))
    }

    override fun onAdClosed(rewardedAd: RewardedAd?) = onAdClosed()

    override fun disposeAd() {
        super.disposeAd()
        rewardedAd = null
        activityWatcher?.unwatch()
        activityWatcher = null
    }
}
