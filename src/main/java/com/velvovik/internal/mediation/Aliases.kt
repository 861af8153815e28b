package com.velvovik.internal.mediation

import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationRequest
import com.velvovik.mediation.RequiredJsonObject
import com.cleversolutions.ads.AdInterface

/** Other names the mediation uses for NetworkInfo and for the units' members. */

internal val NetworkInfo.id: String
    get() = getId()

internal val NetworkInfo.netName: String
    get() = net

internal val NetworkInfo.name: String
    get() = net

internal var NetworkInfo.extras: RequiredJsonObject?
    get() = cachedSettings
    set(value) {
        cachedSettings = value
    }

internal fun NetworkInfo.displayName(): String = getId()

internal fun MediationRequest.getNetworkInfo() = networkInfo

internal fun MediationRequest.getStatusCode() = statusCode

internal fun MediationRequest.setStatusCode(code: Int) {
    statusCode = code
}

internal fun MediationRequest.setManager(owner: MediationManager?) {
    manager = owner
}

internal fun AdInterface.getCpm(): Double = cpm

internal fun AdInterface.getNetwork(): String = network

internal fun MediationAgent.applyConfig(data: com.velvovik.internal.AdRequestData, floors: FloatArray): MediationAgent =
    withFloors(data, floors)

internal fun BannerMediationAgent.applyConfig(data: com.velvovik.internal.AdRequestData, floors: FloatArray): BannerMediationAgent =
    transferQueue(data, floors)

internal val MediationRequest.isRequestAllowed: Boolean
    get() = isRequestAllowed()

internal fun MediationManager.getName(): String = name

internal fun MediationManager.logTag(): String = name

// Other names of MediationAgent's members.
internal val MediationAgent.adToPresent: MediationAdBase?
    get() = getAdToPresent()

internal fun MediationAgent.currentAd(): MediationAdBase? = getAdToPresent()

internal val MediationAgent.adSize
    get() = format

internal val MediationAgent.floorPrice: Double
    get() = requestFloor

internal fun MediationAgent.onBidReceived(price: Double) = applyFloor(price)

internal fun MediationAgent.onUnitUpdated(unit: MediationRequest, code: Int) = notifyUnitReady(unit, code)

internal fun MediationAgent.onFlowFinished() = processResponse()

internal fun MediationAgent.handleError(unit: MediationRequest, error: Throwable) = onAdFailed(unit, error)

internal fun MediationAgent.onQueueEmpty() = release()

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

internal fun WaterfallAgent.getReadyAd(): MediationAdBase? = findReadyAgent()

internal fun WaterfallAgent.request(controller: MediationAgent) = startRequest(controller)
