package com.velvovik.mediation.bidding

import com.velvovik.internal.services.HttpResponse

/**
 * The outcome of an auction for one bidder: reason 0 is a win at the clearing price, any other
 * reason a loss (102 lost to another bid, 103 lost to the waterfall) with the winner's price.
 */
abstract class BiddingNotice(val reason: Int, val network: String, val clearingPrice: Double) {

    /**
     * Only reason 0 is a win; 102, 103 and every other value are losses.
     */
    fun isWin(): Boolean = reason == 0

    /** Ends the notice: a win goes on to load the winner's content. */
    fun complete() = sendWinNotice()

    /** Called when the bidder has delivered the notice. */
    abstract fun sendWinNotice()

    abstract fun handleResponse(response: HttpResponse)
}
