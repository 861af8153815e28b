/*
 * Loads and shows a Yandex interstitial. onRequestMainThread creates a loader with this adapter as
 * load listener and a request from the shared helper. The loaded ad is stored and reported, and
 * showAd attaches this adapter as event listener just before showing. Impressions fire the billing
 * URL, if any, and report revenue.
 */
package com.velvovik.adapters.yandex

import android.app.Activity
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.context
import com.velvovik.sdk.base.Sdk
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import app.tasks2.DispatchRunnable as UrlTask

internal class YandexInterstitialAdapter(
    placementId: String,
    val biddingData: String?,
    val impressionUrl: String?
) : MediationAdBase(placementId),
    InterstitialAdEventListener, InterstitialAdLoadListener {

    var interstitialAd: InterstitialAd? = null

    init {
        waitForPayments = true
        showWithoutNetwork = false
    }

    override fun disposeAd() {
        super.disposeAd()
        interstitialAd = null
    }

    override fun isAdCached(): Boolean {
        // Counts as cached only while the base class agrees and a loaded ad is still held;
        // disposeAd drops it.
        return super.isAdCached() && interstitialAd != null
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        handleLoadError(error)
    }

    override fun onAdFailedToShow(adError: AdError) {
        onAdFailedToShow(Exception(adError.description))
    }

    override fun onAdImpression(impressionData: ImpressionData?) {
        impressionUrl?.let {
            Sdk.executor.execute(UrlTask(it, 6))
        }
        reportRevenue(impressionData)
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // The ad is stored before onAdLoaded, so isAdCached and showAd already see it when
        // mediation reacts.
        this.interstitialAd = interstitialAd
        onAdLoaded()
    }

    override fun onRequestMainThread() {
        val loader = InterstitialAdLoader(context)
        loader.setAdLoadListener(this)
        loader.loadAd(createRequestConfiguration(placementId, biddingData))
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun showAd(activity: Activity) {
        // With no loaded ad, showAd reports not-ready and returns without showing.
        val ad = interstitialAd ?: run {
            onAdNotReadyToShow()
            return
        }
        // Show-time events go to the event listener set here; loading used the separate load
        // listener.
        ad.setAdEventListener(this)
        ad.show(activity)
    }
}
