package com.velvovik.adapters.awesome

import tv.superawesome.sdk.publisher.SAEvent
import tv.superawesome.sdk.publisher.SAInterface

/**
 * The one listener of SuperAwesome's video and interstitial ads: each event goes to the unit of
 * its placement.
 */
object AwesomeVideoListener : SAInterface {
    /**
     * Keyed by placement id, so two ads on one placement keep only the last one put.
     */
    val activeAds: MutableMap<Int, AwesomeFullscreenAd> = java.util.concurrent.ConcurrentHashMap()

    override fun onEvent(placementId: Int, event: SAEvent?) {
        // An event for a placement with no registered ad is dropped.
        activeAds[placementId]?.onEvent(placementId, event)
    }
}
