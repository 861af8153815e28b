/*
 * Rewarded ad backed by the IronSource manual-load rewarded video API. requestAd clears the
 * previous adInfo before loading, and showAd attaches the impression listener only when a video is
 * available.
 */
package com.velvovik.adapters.ironsource

import android.app.Activity
import com.ironsource.mediationsdk.IronSource

internal class IronSourceRewardedAdapter(placementId: String) : IronSourceFullscreenAd(placementId) {

    override fun requestAd() {
        adInfo = null
        IronSource.setLevelPlayRewardedVideoManualListener(this)
        IronSource.loadRewardedVideo()
    }

    override fun showAd(activity: Activity) {
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.addImpressionDataListener(this)
            IronSource.showRewardedVideo(activity)
        } else {
            onAdNotReadyToShow()
        }
    }
}
