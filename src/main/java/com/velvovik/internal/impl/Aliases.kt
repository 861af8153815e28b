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
        // Any timeout still pending from an earlier bidder is cancelled first.
        cancel()
        // Held weakly so a pending timeout does not keep the bidder alive.
        target = WeakReference(bidder)
        // A fifth of the loading timeout with integer division, e.g. 30 gives 6 and 7 gives 1.
        Sdk.schedule(ServiceHelper.getLoadingTimeout(TestSettings.settings) / 5, this)
    }
}

// Other names of AdContainer's members.
internal val AdContainer.size: com.cleversolutions.ads.AdSize
    get() = getSize()

internal val AdContainer.manager: AdsManager?
    get() = getManager() as? AdsManager

internal val AdContainer.refreshInterval: Int
    get() = getRefreshInterval()

/** The pending load of the container, null when none runs. */
internal val AdContainer.loadTask: Any?
    get() = if (loadInProgress.get()) loadInProgress else null
