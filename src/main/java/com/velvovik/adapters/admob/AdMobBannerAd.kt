/*
 * Loads a Google Ad Manager banner view for a mediation banner slot and passes its load, click and
 * paid events to the base class. requestAd goes through requestMainThread, whose
 * onRequestMainThread builds the view, picks its size, wires the listeners, stores the view and
 * starts the load. getView hands back that stored view. disposeAd passes the view to
 * destroyMainThread, which reaches onDestroyMainThread to destroy it, and then clears the
 * reference. pause and resume are forwarded only while a view exists.
 */
package com.velvovik.adapters.admob

import android.graphics.Color
import android.view.View
import com.velvovik.mediation.MediationBannerAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdView

internal class AdMobBannerAd(placementId: String) : MediationBannerAd(placementId), OnPaidEventListener {

    private var adView: AdManagerAdView? = null

    override fun getView(): View? = adView

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(adView)
        adView = null
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        (target as? BaseAdView)?.destroy()
    }

    override fun onRequestMainThread() {
        val adView = AdManagerAdView(contextService.context)
        adView.visibility = View.VISIBLE
        // The view stays hidden when the OS blocks it
        if (adView.visibility != View.VISIBLE) {
            onAdFailedToLoad("Ad blocked by OS", 3, 360000)
            return
        }
        adView.setBackgroundColor(Color.TRANSPARENT)
        // Reads the size property once into a local, so every branch below sees the same value.
        val size = size
        adView.setAdSize(
            when {
                size.isAdaptive -> AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(contextService.context, size.width)
                size.mode == 3 -> AdSize.getInlineAdaptiveBannerAdSize(size.width, size.height)
                else -> when (sizeId) {
                    1 -> AdSize.LEADERBOARD
                    2 -> AdSize.MEDIUM_RECTANGLE
                    else -> AdSize.BANNER
                }
            }
        )
        adView.adUnitId = placementId
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                this@AdMobBannerAd.onAdClicked()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                reportLoadError(error)
            }

            override fun onAdLoaded() {
                // The view is read through the field, which is set before loadAd. If disposeAd has
                // already cleared it, the creative identifier becomes null.
                val responseId = this@AdMobBannerAd.adView?.responseInfo?.responseId
                creativeIdentifier = responseId
                this@AdMobBannerAd.onAdLoaded()
            }
        }
        adView.onPaidEventListener = this
        // Stored before loading starts, so onAdLoaded and getView can reach the view.
        this.adView = adView
        adView.loadAd(createAdRequest().build())
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onPaidEvent(value: AdValue) {
        reportRevenue(value)
    }

    override fun pause() {
        adView?.pause()
    }

    override fun resume() {
        adView?.resume()
    }
}
