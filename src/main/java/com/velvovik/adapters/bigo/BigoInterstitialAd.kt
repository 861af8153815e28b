/*
 * Loads and shows a Bigo interstitial for a placement. requestAd starts an asynchronous load with
 * this object as listener, and onAdLoaded keeps the ad. showAd attaches this object for
 * interaction callbacks, then shows the ad. disposeAd destroys the ad through destroyMainThread
 * and onDestroyMainThread.
 */
package com.velvovik.adapters.bigo

import app.tasks.AdLogger
import android.app.Activity
import com.velvovik.mediation.MediationAdBase
import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.InterstitialAd
import sg.bigo.ads.api.InterstitialAdLoader
import sg.bigo.ads.api.InterstitialAdRequest

class BigoInterstitialAd(placementId: String)
    : MediationAdBase(placementId), BigoAdProvider, AdLoadListener, AdInteractionListener {

    override val ad: Ad?
        get() = interstitialAd

    private var interstitialAd: InterstitialAd? = null
    
    init {
        waitForPayments = true
    }
    
    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(interstitialAd)
        interstitialAd = null
    }

    public override fun onDestroyMainThread(target: Any) {
        if (target is Ad) target.destroy()
    }

    override fun isAdCached(): Boolean {
        // Counts as cached only when the base state agrees and a Bigo ad is still held.
        return super.isAdCached() && interstitialAd != null
    }

    override fun onAdError(error: AdError) {
        // Interaction errors become show failures: code 1003 is wrapped as an Error, and every
        // other code as an Exception.
        onAdFailedToShow(if (error.code == 1003) Error(error.message) else Exception(error.message))
    }

    override fun onAdLoaded(ad: Ad) {
        ad as InterstitialAd
        creativeIdentifier = ad.creativeId
        interstitialAd = ad
        onAdLoaded()
    }

    override fun onError(error: AdError) {
        AdLogger.reportError(this, error)
    }

    override fun requestAd() {
        val adRequest = InterstitialAdRequest.Builder()
            .withSlotId(placementId)
            .build()
        val adLoader = InterstitialAdLoader.Builder()
            .withAdLoadListener(this)
            .withExt(AdLogger.createExt())
            .build()
        adLoader.loadAd(adRequest)
    }

    override fun showAd(activity: Activity) {
        val ad = interstitialAd
        // An expired ad is treated like a missing one, so nothing is shown.
        if (ad == null || ad.isExpired) {
            onAdNotReadyToShow()
        } else {
            ad.setAdInteractionListener(this)
            ad.show(activity)
        }
    }
}
