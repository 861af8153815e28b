/*
 * Loads a Google Ad Manager interstitial, holds it until shown and shows it through
 * AdMobFullScreenCallback. requestAd goes through requestMainThread to onRequestMainThread, which
 * starts the load. On success the ad is stored and its response id becomes the creative identifier
 * before the base class hears of the load. showAd installs a fresh callback and then shows the ad;
 * disposeAd detaches and drops the callback and the ad.
 */
package com.velvovik.adapters.admob

import android.app.Activity
import com.velvovik.mediation.MediationAdBase
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

internal class AdMobInterstitialAd(placementId: String) : MediationAdBase(placementId) {

    private var interstitialAd: AdManagerInterstitialAd? = null
    private var callback: AdMobFullScreenCallback? = null

    override fun isAdCached(): Boolean {
        // The base class must agree and an ad object must actually be held; a failed or disposed
        // load leaves this false.
        return super.isAdCached() && interstitialAd != null
    }

    override fun disposeAd() {
        super.disposeAd()
        callback = null
        // Detaching the callback stops later full-screen events on this ad from reaching the
        // callback.
        interstitialAd?.fullScreenContentCallback = null
        interstitialAd = null
    }

    override fun onRequestMainThread() {
        AdManagerInterstitialAd.load(contextService.context, placementId, createAdRequest().build(), object : AdManagerInterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: AdManagerInterstitialAd) {
                interstitialAd = ad
                creativeIdentifier = ad.responseInfo.responseId
                this@AdMobInterstitialAd.onAdLoaded()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                reportLoadError(error)
            }
        })
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun showAd(activity: Activity) {
        val ad = interstitialAd
        // With no loaded ad, the not-ready event is reported and nothing is shown.
        if (ad == null) {
            onAdNotReadyToShow()
            return
        }
        // A new callback is made for each show and kept in the field until disposeAd clears it.
        val callback = AdMobFullScreenCallback(this).also { callback = it }
        ad.fullScreenContentCallback = callback
        ad.onPaidEventListener = callback
        ad.show(activity)
    }
}
