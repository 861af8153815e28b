package com.velvovik.internal.mediation

import com.velvovik.mediation.MediationRequest
import com.cleversolutions.ads.AdInterface

/** Other names the mediation uses for NetworkInfo and for the units' members. */

internal val NetworkInfo.id: String
    get() = getId()

internal fun MediationRequest.getNetworkInfo() = networkInfo

internal fun AdInterface.getCpm(): Double = cpm

internal fun MediationManager.getName(): String = name

// Other names of MediationAgent's members.

internal val BannerMediationAgent.size: com.cleversolutions.ads.AdSize
    get() = format!!

internal val BannerMediationAgent.type
    get() = adType

internal var BannerMediationAgent.status: Int
    get() = state
    set(value) {
        state = value
    }

// Other names of WaterfallAgent's members.
internal var WaterfallAgent.position: Int
    get() = unitIndex
    set(value) {
        unitIndex = value
    }

internal val WaterfallAgent.timeout
    get() = requestTracker

internal val WaterfallAgent.agent
    get() = controller

internal fun WaterfallAgent.request(controller: MediationAgent) = startRequest(controller)
