/*
 * Forwards full-screen events and paid values from Google Mobile Ads to one mediation ad:
 * impression, click, dismissal, show failure and revenue. The interstitial and rewarded adapters
 * create one per show and install it as both the content callback and the paid listener.
 */
package com.velvovik.adapters.admob

import com.velvovik.mediation.MediationAdBase
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener

internal class AdMobFullScreenCallback(val callback: MediationAdBase) : FullScreenContentCallback(), OnPaidEventListener {

    override fun onAdImpression() {
        callback.onAdShown()
    }

    override fun onAdClicked() {
        callback.onAdClicked()
    }

    override fun onAdDismissedFullScreenContent() {
        // For placement ids that contain '/', a revenue report without an amount is sent on
        // dismissal, before the close event.
        if (callback.isPlacementPath()) {
            callback.onAdRevenuePaid()
        }
        callback.onAdClosed()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        // Codes 1, 2 and 3 are reported as an Error, all others as an Exception
        callback.onAdFailedToShow(
            when (error.code) {
                1,
                2,
                3 -> Error(error.message)
                else -> Exception(error.message)
            }
        )
    }

    override fun onPaidEvent(value: AdValue) {
        callback.reportRevenue(value)
    }
}
