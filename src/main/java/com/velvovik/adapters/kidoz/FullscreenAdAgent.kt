package com.velvovik.adapters.kidoz

import com.vungle.ads.r_2

/**
 * The Vungle full-screen unit: KidozInterstitialAdapter's mode 1, which loads the bid payload (or
 * the placement's ad when there is none) as a Vungle interstitial and plays it. Subclasses load
 * other Vungle full-screen ads into [ad].
 */
internal open class FullscreenAdAgent(placementId: String, adUnitId: String?) :
    KidozInterstitialAdapter(placementId, adUnitId) {

    /** The Vungle ad that plays. */
    var ad: r_2?
        get() = handle as r_2?
        set(value) {
            // The ad lives in the shared handle, so this getter and the base class see the same
            // object.
            handle = value
        }

    /** The bid payload the ad loads. */
    val adUnitId: String?
        get() = adObject as String?
}
