package com.velvovik.mediation.bidding

/** A network's bid: its price (eCPM) and, where the network gives them, its id, currency and token. */
class BidPrice(
    val bidId: String?,
    val currency: String?,
    val price: Double,
    val token: String?,
    val flags: Int
) {
    /**
     * A bare price with no id, currency or token, and flags 0.
     */
    constructor(price: Double) : this(null, null, price, null, 0)
}
