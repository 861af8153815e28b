/*
 * Loads a Yandex native ad and exposes it as a mediation banner. onRequestMainThread loads with
 * automatic image loading. Once the ad arrives, it gets this adapter as event listener and is
 * passed to a scheduled ResultNotifier. The rendered view is stored through setView and cleared on
 * dispose.
 */
package com.velvovik.adapters.yandex

import android.view.View
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.mediation.context
import com.velvovik.sdk.base.Sdk
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import app.tasks.ResultNotifier

internal class YandexNativeAdapter(placementId: String) : MediationBannerAd(placementId),
    NativeAdLoadListener, NativeAdEventListener {

    private var view: View? = null

    init {
        waitForPayments = true
    }

    override fun disposeAd() {
        super.disposeAd()
        view = null
    }

    override fun getView(): View? = view

    override fun onAdFailedToLoad(error: AdRequestError) {
        handleLoadError(error)
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        nativeAd.setNativeAdEventListener(this)
        // onAdLoaded is not called here. The ad, context and this adapter go to a ResultNotifier,
        // scheduled with 10 and code 7.
        Sdk.scheduler.schedule(
            10,
            ResultNotifier(
                nativeAd,
                context,
                this,
                7
            )
        )
    }

    override fun onImpression(impressionData: ImpressionData?) {
        // No billing URL is fired here, only revenue reporting.
        reportRevenue(impressionData)
    }

    override fun onLeftApplication() {}

    override fun onRequestMainThread() {
        val configuration =
            NativeAdRequestConfiguration.Builder(placementId)
                .setShouldLoadImagesAutomatically(true)
                .build()
        val adLoader = NativeAdLoader(context)
        adLoader.setNativeAdLoadListener(this)
        adLoader.loadAd(configuration)
    }

    override fun onReturnedToApplication() {}

    override fun requestAd() {
        requestMainThread()
    }

    /**
     * Stores the rendered view returned by getView; disposeAd clears it again.
     */
    fun setView(view: View?) {
        this.view = view
    }
}
