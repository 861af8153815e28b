package com.velvovik.adapters.bigo

import app.tasks.AdLogger
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.bidding.BidPrice
import com.velvovik.mediation.bidding.BiddingAgent
import sg.bigo.ads.api.AdError

/** Other names the Bigo units use for members of the mediation's classes. */
internal var BiddingAgent.bidResult: BidPrice?
    get() = bid
    set(value) {
        bid = value
    }

internal fun BiddingAgent.isAdLoaded(): Boolean = canBeLoss()

internal fun AdLogger.Companion.reportError(ad: MediationAdBase, error: AdError) = notifyBigoError(ad, error)

internal fun AdLogger.Companion.createExt(): String? = mediationJson
