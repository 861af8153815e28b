/*
 * Loads and shows through IronSource's LevelPlay interstitial, registering this ad as listener
 * before each load; the impression listener is added only just before showing, and the base class
 * removes it.
 */
package com.velvovik.adapters.ironsource

import android.app.Activity
import com.ironsource.mediationsdk.IronSource

class IronSourceInterstitialAd(placementId: String) :
    IronSourceFullscreenAd(placementId) {

    override fun requestAd() {
        adInfo = null
        IronSource.setLevelPlayInterstitialListener(this)
        IronSource.loadInterstitial()
    }

    override fun showAd(activity: Activity) {
        if (IronSource.isInterstitialReady()) {
            IronSource.addImpressionDataListener(this)
            IronSource.showInterstitial(activity)
        } else {
            onAdNotReadyToShow()
        }
    }
}
