/*
 * Loads an AppLovin interstitial and keeps the received AppLovinAd. Each showAd call shows it in a
 * new AppLovinInterstitialAd, with this object as the click and display listener. isAdCached needs
 * both the base cache state and a stored ad.
 */
package com.velvovik.adapters.applovin

import android.app.Activity
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.velvovik.mediation.MediationAdBase

internal class AppLovinInterstitialHandler(
        id: String,
        private val sdk: AppLovinSdk
) : MediationAdBase(id), AppLovinAdLoadListener,
        AppLovinAdDisplayListener, AppLovinAdClickListener {

    private var ad: AppLovinAd? = null

    override fun isAdCached(): Boolean =
        super.isAdCached() && ad != null

    override fun requestAd() {
        if (placementId.isEmpty()) {
            sdk.adService.loadNextAd(AppLovinAdSize.INTERSTITIAL, this)
        } else {
            sdk.adService.loadNextAdForZoneId(placementId, this)
        }
    }

    /**
     * The ad is stored as given, even null, and loading is reported either way. A null makes
     * isAdCached false and makes showAd report the ad as not ready.
     */
    override fun adReceived(ad: AppLovinAd?) {
        this.ad = ad
        onAdLoaded()
    }

    override fun failedToReceiveAd(code: Int) {
        AppLovinUtils.reportLoadError(this, code)
    }

    /**
     * The stored ad is not cleared after showing; only disposeAd releases it, so a second showAd
     * call would render the same ad again.
     */
    override fun showAd(activity: Activity) {
        val ad = ad
        if (ad == null) {
            onAdNotReadyToShow()
            return
        }

        AppLovinInterstitialAd.create(sdk, activity).apply {
            setAdClickListener(this@AppLovinInterstitialHandler)
            setAdDisplayListener(this@AppLovinInterstitialHandler)
            showAndRender(ad)
        }
    }

    override fun disposeAd() {
        super.disposeAd()
        ad = null
    }
}
