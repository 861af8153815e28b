/*
 * Wraps a loaded AdMob native ad. Construction copies its headline, body, call to action and
 * advertiser into the mediation fields; createView builds the view through loadNativeAd, and
 * destroy or release destroys the AdMob ad.
 */
package com.velvovik.adapters.admob

import com.cleversolutions.ads.AdSize
import com.google.android.gms.ads.nativead.NativeAd
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.nativead.NativeAdView2

/** The assets of a loaded AdMob native ad, shown in the mediation's native view. */
internal class AdMobNativeContent(private val nativeAd: NativeAd, val listener: AdMobNativeListener) : MediationNativeAd() {

    init {
        title = nativeAd.headline
        body = nativeAd.body
        callToAction = nativeAd.callToAction
        advertiser = nativeAd.advertiser
    }

    fun createView(owner: AdMobNativeAd, size: AdSize): NativeAdView2? = loadNativeAd(owner, size)

    fun destroy() = release()

    override fun release() {
        nativeAd.destroy()
    }
}
