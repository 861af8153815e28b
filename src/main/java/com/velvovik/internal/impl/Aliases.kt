package com.velvovik.internal.impl

import com.velvovik.internal.services.ServiceHelper
import com.velvovik.mediation.MediationRequest
import com.velvovik.sdk.base.Sdk
import java.lang.ref.WeakReference

/** The timeout of a bid request, held by the bid's request builder. */
internal open class BidRequestBase : RequestTimeoutTask() {

    val agentRef: WeakReference<*>?
        get() = target as? WeakReference<*>

    /** Takes the bidder being asked and starts its timeout. */
    fun attach(bidder: MediationRequest) {
        cancel()
        target = WeakReference(bidder)
        Sdk.schedule(ServiceHelper.getLoadingTimeout(TestSettings.settings) / 5, this)
    }
}

// Other names the mediation uses for AdsManager's members.
internal val AdsManager.enabled: Boolean
    get() = initialized

internal var AdsManager.requestData: com.velvovik.internal.AdRequestData
    get() = remoteSettings
    set(value) {
        remoteSettings = value
    }

internal val AdsManager.managerId: String
    get() = appId

internal fun AdsManager.identifier(): String = appId

internal fun AdsManager.finishInit(data: com.velvovik.internal.AdRequestData?, message: String?) =
    applyRemoteConfig(data, message)

internal var AdsManager.flags: Int
    get() = enabledPlacements
    set(value) {
        enabledPlacements = value
    }

internal val AdsManager.interstitialAgent
    get() = interstitialManager

internal val AdsManager.rewardedAgent
    get() = rewardedManager

internal val AdsManager.bannerAgents
    get() = placements

internal fun AdsManager.eventData() = createSessionInfo()

internal val AdsManager.eventBus
    get() = initTimeoutTimer

internal val AdsManager.listeners
    get() = pendingCallbacks

internal var AdsManager.lastPageAd
    get() = configHolder
    set(value) {
        configHolder = value
    }

internal fun AdsManager.isSupported(type: com.cleversolutions.ads.AdType) = isFormatEnabled(type)

// Other names of AdContainer's members.
internal val AdContainer.size: com.cleversolutions.ads.AdSize
    get() = getSize()

internal val AdContainer.manager: AdsManager?
    get() = getManager() as? AdsManager

internal val AdContainer.refreshInterval: Int
    get() = getRefreshInterval()

internal var AdContainer.isReady: Boolean
    get() = inLoadedState
    set(value) {
        inLoadedState = value
    }

/** The pending load of the container, null when none runs. */
internal val AdContainer.loadTask: Any?
    get() = if (loadInProgress.get()) loadInProgress else null

internal fun AdContainer.isAvailable(): Boolean = isAttachedToWindow

internal fun AdContainer.load(ad: com.velvovik.mediation.MediationAdBase?, controller: com.velvovik.internal.mediation.MediationAgent) =
    onAgentLoaded(ad, controller)
