package com.velvovik.internal.mediation

import com.cleversolutions.ads.AdInterface

/** Other names the mediation uses for NetworkInfo and for the units' members. */

internal val NetworkInfo.id: String
    get() = getId()

/**
 * Same value as cpm, under the name some callers use.
 */
internal fun AdInterface.getCpm(): Double = cpm

// Other names of BannerMediationAgent's members.

internal val BannerMediationAgent.size: com.cleversolutions.ads.AdSize
    get() = format!!
