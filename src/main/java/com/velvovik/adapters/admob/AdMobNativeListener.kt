/*
 * Receives native ad loader events for one AdMobNativeAd and forwards loaded ads, clicks, paid
 * values and load errors to it.
 */
package com.velvovik.adapters.admob

import com.velvovik.sdk.base.Sdk
import com.velvovik.mediation.isRequestLoading
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd

internal class AdMobNativeListener(val owner: AdMobNativeAd)
    : AdListener(), NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // The loaded ad is handled on Sdk.executor. If the owner's request has stopped loading by
        // then, the native ad is destroyed instead of handed over.
        Sdk.executor.execute {
            if (owner.isRequestLoading) {
                owner.onNativeAdLoaded(AdMobNativeContent(nativeAd, this))
            } else {
                nativeAd.destroy()
            }
        }
    }

    override fun onAdClicked() {
        owner.onAdClicked()
    }

    override fun onPaidEvent(value: AdValue) {
        owner.reportRevenue(value)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.reportLoadError(error)
    }
}
