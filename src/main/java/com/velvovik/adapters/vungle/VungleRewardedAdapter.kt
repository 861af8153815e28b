/*
 * Loads a Vungle rewarded ad through the shared fullscreen agent. The adapter registers itself as
 * the ad's listener, so the network's reward callback is reported to mediation as a completed ad.
 */
package com.velvovik.adapters.vungle

import com.velvovik.adapters.kidoz.FullscreenAdAgent
import com.vungle.ads.BaseAd
import com.vungle.ads.RewardedAd
import com.vungle.ads.RewardedAdListener
import com.velvovik.mediation.context

internal class VungleRewardedAdapter(placementId: String, userID: String) :
    FullscreenAdAgent(placementId, userID), RewardedAdListener {

    override fun onAdRewarded(baseAd: BaseAd) {
        onAdCompleted()
    }

    override fun requestAd() {
        val context = context.applicationContext
        ad = RewardedAd(context, placementId).apply {
            setAdListener(this@VungleRewardedAdapter)
            // The user id is passed on only when getUserID() returns a non-empty value.
            if (getUserID().isNotEmpty()) setUserId(getUserID())
            load(adUnitId)
        }
    }
}
