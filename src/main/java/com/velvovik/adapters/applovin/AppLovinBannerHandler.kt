/*
 * Loads a banner through the AppLovin ad service and renders it into an AppLovinAdView created on
 * first use. requestAd asks by zone id when placementId is set and by size otherwise, and the SDK
 * answers through adReceived or failedToReceiveAd on this object. The view is built once and
 * reused for later ads. disposeAd passes it to destroyMainThread, whose onDestroyMainThread
 * callback destroys it.
 */
package com.velvovik.adapters.applovin

import android.view.View
import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.mediation.context

internal class AppLovinBannerHandler(
    id: String,
    private val sdk: AppLovinSdk
) : MediationBannerAd(id), AppLovinAdClickListener, AppLovinAdLoadListener {

    private var adView: AppLovinAdView? = null

    override fun getView(): View? = adView

    override fun requestAd() {
        if (placementId.isEmpty()) {
            sdk.adService.loadNextAd(getSize(), this)
        } else {
            sdk.adService.loadNextAdForZoneId(placementId, this)
        }
    }

    /**
     * sizeId 0 gives BANNER and 1 gives LEADER; anything else throws. In requestAd the throw
     * reaches the caller, while in adReceived the catch turns it into a load failure.
     */
    private fun getSize(): AppLovinAdSize {
        return when (sizeId) {
            0 -> AppLovinAdSize.BANNER
            1 -> AppLovinAdSize.LEADER
            else -> throw Exception("Wrong size")
        }
    }

    override fun adReceived(ad: AppLovinAd?) {
        if (ad == null) {
            onAdFailedToLoad("Ad lost view", 0)
        } else {
            try {
                var view = adView
                if (view == null) {
                    view = AppLovinAdView(sdk, getSize(), context)
                    view.setAdClickListener(this)
                    view.layoutParams = createLayoutParams()
                    adView = view
                    // The visibility is read back after being set. If it did not stick, a failure
                    // is reported before rendering, and because adView is already stored, the next
                    // received ad reuses the view and skips this check.
                    view.visibility = View.VISIBLE
                    if (view.visibility != View.VISIBLE) {
                        onAdFailedToLoad("Ad blocked by OS", 0, 360000)
                        return
                    }
                }
                view.renderAd(ad)
                onAdLoaded()
            } catch (e: Throwable) {
                onAdFailedToLoad(e.toString(), 0)
            }
        }
    }

    /**
     * Code-to-failure mapping is shared with the other handlers through AppLovinUtils.
     */
    override fun failedToReceiveAd(code: Int) {
        AppLovinUtils.reportLoadError(this, code)
    }

    override fun pause() {
        adView?.pause()
    }

    override fun resume() {
        adView!!.resume()
    }

    /**
     * The base dispose runs first; clearing the field afterwards makes getView return null and
     * pause a no-op.
     */
    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(adView)
        adView = null
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is AppLovinAdView) {
            target.destroy()
        }
    }
}
