/*
 * Shows a Yandex banner in a mediation banner slot. requestAd calls requestMainThread, whose work
 * runs in onRequestMainThread: it discards any earlier BannerAdView, builds a new one sized from
 * the mediation size, registers itself as listener and loads it with optional bidding data. Load
 * results return through the listener into the mediation callbacks. Teardown passes the view to
 * destroyMainThread, and onDestroyMainThread detaches the listener and destroys it.
 */
package com.velvovik.adapters.yandex

import android.view.View
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.mediation.context
import com.velvovik.sdk.base.Sdk
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import app.tasks2.DispatchRunnable as UrlTask

internal class YandexBannerAdapter(
    placementId: String,
    val biddingData: String?,
    val impressionUrl: String?
) : MediationBannerAd(placementId), BannerAdEventListener {

    var bannerView: BannerAdView? = null

    init {
        waitForPayments = true
    }

    override fun disposeAd() {
        super.disposeAd()
        // The view is handed to destroyMainThread before the field is cleared; onDestroyMainThread
        // below unhooks and destroys any BannerAdView it receives.
        destroyMainThread(bannerView)
        bannerView = null
    }

    override fun getView(): View? = bannerView

    override fun onAdFailedToLoad(error: AdRequestError) {
        handleLoadError(error)
    }

    override fun onAdLoaded() {
        bannerView?.layoutParams = createAdaptiveLayout()
        super.onAdLoaded()
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is BannerAdView) {
            target.setBannerAdEventListener(null)
            target.destroy()
        }
    }

    override fun onImpression(impressionData: ImpressionData?) {
        // When the bidding adapter supplied a billing URL from a won bid, it is fired on the SDK
        // executor before revenue is reported.
        impressionUrl?.let {
            Sdk.executor.execute(UrlTask(it, 6))
        }
        reportRevenue(impressionData)
    }

    override fun onLeftApplication() {}

    override fun onRequestMainThread() {
        // A view left from an earlier request is unhooked and destroyed first. Failures here are
        // only logged, so the new request still goes ahead.
        bannerView?.let { view ->
            try {
                view.setBannerAdEventListener(null)
                view.destroy()
            } catch (e: Throwable) {
                warning("Destroy view: $e")
            }
        }
        bannerView = null
        val ctx = context

        val view = BannerAdView(ctx)

        // Setting VISIBLE and reading it back detects a view whose visibility is forced off; in
        // that case the request aborts with an Error.
        view.visibility = View.VISIBLE
        if (view.visibility != View.VISIBLE)
            throw Error("Ad blocked by OS")
        bannerView = view

        view.setAdUnitId(placementId)

        // Mode 3 requests an inline size, any other mode a fixed size
        val adSize = if (size.mode == 3) {
            BannerAdSize.inlineSize(ctx, size.width, size.height)
        } else {
            BannerAdSize.fixedSize(ctx, size.width, size.height)
        }
        view.setAdSize(adSize)

        view.setBannerAdEventListener(this)

        // Layout params are applied before loading and again in onAdLoaded.
        view.layoutParams = createAdaptiveLayout()

        // Build the ad request
        val adRequest = AdRequest.Builder().apply {
            // Bidding data is set only when it was supplied; the adapter parameters are attached
            // in both cases.
            biddingData?.let { setBiddingData(it) }
            setParameters(adapterParams)
        }.build()

        // Start loading the ad
        view.loadAd(adRequest)
    }

    override fun onReturnedToApplication() {}

    override fun requestAd() {
        requestMainThread()
    }
}
