/*
 * Loads and shows rewarded ads through AppLovinIncentivizedInterstitial. Each requestAd builds a
 * new instance, by zone id or by default, and preloads it with this object as the load listener.
 * showAd passes this object as the reward, display and click listener, with one listener slot left
 * null. The three reward-validation callbacks are empty, so rejected, failed or over-quota rewards
 * raise no event here.
 */
package com.velvovik.adapters.applovin

import android.app.Activity
import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinSdk
import com.velvovik.mediation.MediationAdBase

internal class AppLovinRewardedHandler(
        id: String,
        private val sdk: AppLovinSdk
) : MediationAdBase(id), AppLovinAdLoadListener,
        AppLovinAdDisplayListener, AppLovinAdClickListener, AppLovinAdRewardListener {

    private var interstitial: AppLovinIncentivizedInterstitial? = null

    /**
     * Cached state depends only on an instance existing, not on whether it finished preloading;
     * showAd checks isAdReadyToDisplay separately.
     */
    override fun isAdCached(): Boolean =
        super.isAdCached() && interstitial != null

    /**
     * A new request replaces any previous instance in the field, so only the latest preload can be
     * shown.
     */
    override fun requestAd() {
        interstitial = if (placementId.isEmpty()) {
            AppLovinIncentivizedInterstitial.create(sdk)
        } else {
            AppLovinIncentivizedInterstitial.create(placementId, sdk)
        }
        interstitial!!.preload(this)
    }

    override fun failedToReceiveAd(code: Int) {
        AppLovinUtils.reportLoadError(this, code)
    }

    override fun showAd(activity: Activity) {
        val interstitial = interstitial
        if (interstitial != null && interstitial.isAdReadyToDisplay) {
            interstitial.show(activity, this, null, this, this)
        } else {
            onAdNotReadyToShow()
        }
    }

    override fun disposeAd() {
        super.disposeAd()
        interstitial = null
    }

    /**
     * Empty, so a rejected reward is not reported to the mediation layer.
     */
    override fun userRewardRejected(ad: AppLovinAd?, options: MutableMap<String, String>?) {
    }

    override fun validationRequestFailed(ad: AppLovinAd?, code: Int) {
    }

    override fun userOverQuota(ad: AppLovinAd?, options: MutableMap<String, String>?) {
    }
}
