/*
 * Loads a Bigo native ad for a placement and gives a rendered native view to the banner mediation
 * layer. Unlike the other Bigo formats, it does not set waitForPayments itself. On load it
 * schedules rendering instead of signalling completion directly. The renderer and view are
 * assigned from outside; disposeAd hands the renderer to destroyMainThread and clears all three
 * references.
 */
package com.velvovik.adapters.bigo

import app.tasks.AdLogger
import tasks.RenderNativeAdTask
import android.view.View
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.sdk.base.Sdk
import com.velvovik.sdk.nativead.NativeAdContent
import com.velvovik.sdk.nativead.NativeAdView2
import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.NativeAd
import sg.bigo.ads.api.NativeAdLoader
import sg.bigo.ads.api.NativeAdRequest

internal class BigoNativeAd : MediationBannerAd, BigoAdProvider, AdLoadListener, AdInteractionListener {

    override var ad: Ad? = null
        private set
    var nativeAdView: NativeAdView2? = null
    var renderer: BigoNativeAdRenderer? = null
    override fun getView(): View? = nativeAdView

    constructor(placementId: String) : super(placementId)

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(renderer)
        renderer = null
        nativeAdView = null
        ad = null
    }

    public override fun onDestroyMainThread(target: Any) {
        // Only a target that is NativeAdContent gets released; anything else is left as it is.
        if (target is NativeAdContent) target.release()
    }

    override fun onAdError(error: AdError) {
        AdLogger.reportError(this, error)
    }

    override fun onAdLoaded(ad: Ad) {
        ad as NativeAd
        creativeIdentifier = ad.creativeId
        this.ad = ad
        ad.setAdInteractionListener(this)
        // Rendering is posted to the main thread after 10 ms; unlike the other formats,
        // onAdLoaded() is not called here.
        Sdk.mainThread.postDelayed(10, RenderNativeAdTask(this, 4))
    }

    override fun onAdOpened() {
    }

    override fun onError(error: AdError) {
        AdLogger.reportError(this, error)
    }

    override fun requestAd() {
        val adRequest = NativeAdRequest.Builder()
            .withSlotId(placementId)
            .build()
        val adLoader = NativeAdLoader.Builder()
            .withAdLoadListener(this)
            .withExt(AdLogger.createExt())
            .build()
        adLoader.loadAd(adRequest)
    }
}
