/*
 * Loads a Pangle rewarded ad for a placement and shows it. requestAd starts the SDK load with this
 * object as listener. The load callback reports loaded only when AdLogger.handleLoadedAd returns
 * true. The ad is held untyped and read back as a PangleAd through the holder interface, and
 * isAdCached also requires an ad to be stored. showAd attaches the interaction listener just
 * before showing.
 */
package com.velvovik.adapters.pangle

import app.tasks.AdLogger
import android.app.Activity
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.velvovik.mediation.MediationAdBase

internal class PangleRewardedAd(
    placementId: String
) : MediationAdBase(placementId), PAGRewardedAdLoadListener,
    PAGRewardedAdInteractionListener, PangleAdHolder {

    private var ad: Any? = null

    override fun getAd(): PangleAd? {
        return ad as PangleAd?
    }

    override fun setAd(ad: PangleAd?) {
        this.ad = ad
    }

    override fun isAdCached(): Boolean {
        return super.isAdCached() && ad != null
    }

    override fun disposeAd() {
        super.disposeAd()
        // Only the reference is dropped; no destroy call is made on the Pangle ad.
        ad = null
    }

    override fun requestAd() {
        val request = PAGRewardedRequest()
        PAGRewardedAd.loadAd(placementId, request, this)
    }

    override fun showAd(activity: Activity) {
        // The safe cast treats a missing ad, or one of any other type, as not ready.
        val ad = ad as? PAGRewardedAd
        if (ad == null) {
            onAdNotReadyToShow()
        } else {
            ad.setAdInteractionListener(this)
            ad.show(activity)
        }
    }

    override fun onAdLoaded(pagRewardedAd: PAGRewardedAd?) {
        if (AdLogger.handleLoadedAd(this, pagRewardedAd)) {
            onAdLoaded()
        }
    }

    override fun onError(code: Int, message: String?) {
        AdLogger.handleLoadError(this, code, message)
    }

    /**
     * A failed reward reaches no other callback of this adapter.
     */
    override fun onUserEarnedRewardFail(code: Int, message: String?) {
    }
}
