package com.velvovik.internal.bidding

import com.velvovik.internal.impl.BidRequestBase
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.bidding.BiddingAgent

/** Other names the bidding uses for its classes and members. */

internal var BiddingManager.requestTask: BidFlow?
    get() = bidRequest
    set(value) {
        bidRequest = value
    }

internal fun BiddingManager.applyWinner(winner: BiddingAgent) = loadWinner(winner)

internal fun BiddingManager.onWinNotice(winner: BiddingAgent) = loadWinner(winner)

internal fun BidNotifier.sendLoss(units: Array<BiddingAgent>) = sendLossNotice(units)

internal fun BidNotifier.sendWin(winner: BiddingAgent) = sendNotice(winner)

internal val BiddingAgent.bidResponse: Any?
    get() = lastResponse

internal val MediationAdBase.isAdCached: Boolean
    get() = isAdCached()

internal val BidRequestBase.isActive: Boolean
    get() = isActive()
