/*
 * Loads a Pangle banner for a placement and exposes its banner view. requestAd picks the banner
 * size from sizeId and starts the SDK load with this object as listener. The load callback
 * attaches the interaction listener and reports loaded only when AdLogger.handleLoadedAd returns
 * true. The ad is held untyped and read back as a PangleAd through the holder interface. Disposal
 * hands the ad to destroyMainThread, whose main-thread callback destroys it when it is a
 * PAGBannerAd.
 */
package com.velvovik.adapters.pangle

import app.tasks.AdLogger
import android.view.View
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.velvovik.mediation.MediationBannerAd

internal class PangleBannerAd(
    placementId: String
) : MediationBannerAd(placementId), PAGBannerAdLoadListener,
    PAGBannerAdInteractionListener, PangleAdHolder {

    private var ad: Any? = null

    override fun getAd(): PangleAd? {
        return ad as PangleAd?
    }

    override fun setAd(ad: PangleAd?) {
        this.ad = ad
    }

    override fun getView(): View? {
        // Returns null when no ad is stored or the stored ad is not a PAGBannerAd.
        return (ad as? PAGBannerAd)?.bannerView
    }

    override fun disposeAd() {
        super.disposeAd()
        // The ad is passed to destroyMainThread before the field is cleared, so the destroy call
        // still receives it.
        destroyMainThread(ad)
        ad = null
    }

    override fun requestAd() {
        // sizeId 1 gives 728x90 and 2 gives 300x250. Any other value, including 0, gives 320x50.
        val size = when (sizeId) {
            1 -> PAGBannerSize.BANNER_W_728_H_90
            2 -> PAGBannerSize.BANNER_W_300_H_250
            else -> PAGBannerSize.BANNER_W_320_H_50
        }
        val request = PAGBannerRequest(size)
        PAGBannerAd.loadAd(placementId, request, this)
    }

    override fun onAdLoaded(pagBannerAd: PAGBannerAd?) {
        if (AdLogger.handleLoadedAd(this, pagBannerAd)) {
            pagBannerAd?.setAdInteractionListener(this)
            onAdLoaded()
        }
    }

    override fun onError(code: Int, message: String?) {
        AdLogger.handleLoadError(this, code, message)
    }

    override fun onAdShowed() {
    }

    override fun onAdDismissed() {
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is PAGBannerAd)
            target.destroy()
    }
}
