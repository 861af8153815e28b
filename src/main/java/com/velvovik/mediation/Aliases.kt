package com.velvovik.mediation

import android.content.Context
import android.view.View

/** Other names the mediation uses for members of the units and adapters. */
val MediationAdBase.context: Context
    get() = getContext()

/**
 * Null when the banner has no view; releaseAd then only disposes the ad.
 */
val MediationBannerAd.view: View?
    get() = getView()
