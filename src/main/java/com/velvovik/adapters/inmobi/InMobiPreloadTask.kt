package com.velvovik.adapters.inmobi

import android.content.Context

/**
 * Starts the preload of an InMobi bid (kind 13, the only kind posted): the unit the bidding holds
 * fetches its ad, and the fetch answers the bid.
 */
internal class InMobiPreloadTask(private val kind: Int, private val bidding: InMobiBidding, private val context: Context) :
    Runnable {
    /**
     * The bidding's ad must be Preloadable, or the cast throws ClassCastException.
     */
    override fun run() {
        (bidding.ad as InMobiBidding.Preloadable).preload(context, bidding)
    }
}
