package com.velvovik.mediation.bidding

/** A bidder's answer to a bid request: the price it bids and the network's own response, or no bid. */
class BiddingResponse(val agent: BiddingAgent, val price: Double, val data: Any?) {

    /**
     * A zero or negative price counts as no bid, even when data came with it.
     */
    fun isEmpty(): Boolean = data == null || price <= 0.0

    /** No bid came: the bid request ends as a no-fill. */
    fun reportEmpty() = agent.onAdFailedToLoad("No bid", 3, -1)
}
