/*
 * Loads a Pangle interstitial for a placement and shows it. requestAd starts the SDK load with
 * this object as listener. The load callback reports loaded only when AdLogger.handleLoadedAd
 * returns true. The ad is held untyped and read back as a PangleAd through the holder interface,
 * and isAdCached also requires an ad to be stored. showAd attaches the interaction listener just
 * before showing.
 */
package com.velvovik.adapters.pangle

import app.tasks.AdLogger
import android.app.Activity
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.velvovik.mediation.MediationAdBase

internal class PangleInterstitialAd(
    placementId: String
) : MediationAdBase(placementId), PAGInterstitialAdLoadListener,
    PAGInterstitialAdInteractionListener, PangleAdHolder {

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
        val request = PAGInterstitialRequest()
        PAGInterstitialAd.loadAd(placementId, request, this)
    }

    override fun showAd(activity: Activity) {
        // The safe cast treats a missing ad, or one of any other type, as not ready.
        val ad = this.ad as? PAGInterstitialAd
        if (ad == null) {
            onAdNotReadyToShow()
            return
        }
        // The interaction listener is attached here, just before the show, not when the ad loads.
        ad.setAdInteractionListener(this)
        ad.show(activity)
    }

    override fun onAdLoaded(pagInterstitialAd: PAGInterstitialAd?) {
        if (AdLogger.handleLoadedAd(this, pagInterstitialAd)) {
            onAdLoaded()
        }
    }

    override fun onError(code: Int, message: String?) {
        AdLogger.handleLoadError(this, code, message)
    }
}
