/*
 * Loads a Google native ad and turns it into a NativeAdView2 for the mediation banner slot.
 * onRequestMainThread builds an AdLoader whose native-ad and listener events go to
 * AdMobNativeListener. That listener hands wrapped content back to onNativeAdLoaded, which builds
 * the view and keeps the content only when a view was made. disposeAd sends the content to
 * destroyMainThread, where onDestroyMainThread destroys it.
 */
package com.velvovik.adapters.admob

import android.view.View
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.mediation.context
import com.velvovik.sdk.nativead.NativeAdContent
import com.velvovik.sdk.nativead.NativeAdView2
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions

internal class AdMobNativeAd(placementId: String) : MediationBannerAd(placementId) {

    private val listener = AdMobNativeListener(this)
    private var nativeView: NativeAdView2? = null
    private var nativeAd: AdMobNativeContent? = null

    init {
        // waitForPayments is true only when the placement id contains no '/'.
        waitForPayments = !isPlacementPath()
    }

    override fun getView(): View? = nativeView

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(nativeAd)
        nativeAd = null
        nativeView = null
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is AdMobNativeContent) target.destroy()
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        // Video starts muted, AdChoices sits in the top right corner, and multiple images are
        // requested only for sizeId 2.
        val videoOptions = VideoOptions.Builder().setStartMuted(true)
        AdLoader.Builder(listener.owner.context, placementId)
            .withNativeAdOptions(NativeAdOptions.Builder()
                .setVideoOptions(videoOptions.build())
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                .setRequestMultipleImages(sizeId == 2)
                .build()
            )
            .forNativeAd(listener)
            .withAdListener(listener)
            .build()
            .loadAd(createAdRequest().build())
    }

    override fun onNativeAdLoaded(ad: NativeAdContent) {
        ad as AdMobNativeContent
        nativeView = ad.createView(this, size)
        // When createView returns null the content is not kept, so disposeAd has no content to
        // pass on.
        if (nativeView != null) nativeAd = ad
    }
}
