package com.velvovik.internal.mediation

import android.content.Context
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationRequest

/** The owner of ad units (the waterfall or the bidding of one format), as the units see it. */
internal interface MediationManager {
    val info: AdType
    val name: String
    val bannerSettings: AdSize?
    val context: Context?

    /** A unit's state changed, for the controller's listeners. */
    fun onUnitFailed(unit: MediationRequest)

    /**
     * A completed request is reported through onUnitFailed as well; both only tell listeners that
     * the unit's state changed.
     */
    fun onRequestCompleted(request: MediationRequest) = onUnitFailed(request)

    fun onStatusChanged(request: MediationRequest) = onUnitFailed(request)

    /** A presented unit was closed and released. */
    fun onAgentFinished(agent: MediationAdBase) = onUnitFailed(agent)

    /**
     * getAdType, getLogTag and getBannerSize only return info, name and bannerSettings under other
     * names.
     */
    fun getAdType(): AdType = info

    fun getLogTag(): String = name

    fun getBannerSize(): AdSize? = bannerSettings
}

/** Told when an ad unit's load ends. */
interface LoadListener {
    fun onLoaded(ad: MediationAdBase)

    fun onFailed(ad: MediationAdBase)
}

/** A load listener that also hears a shown banner's own events. */
internal interface WaterfallContext : LoadListener {
    /** The network refreshed the shown ad by itself. */
    fun onAdRefreshed(agent: MediationAdBase?) {}

    /** The shown ad ended and another should be loaded. */
    fun onAdEnded(agent: MediationAdBase) {}

    /**
     * Does nothing unless an implementation overrides it.
     */
    fun onMessage(message: String) {}
}
