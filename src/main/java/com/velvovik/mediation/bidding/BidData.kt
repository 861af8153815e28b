package com.velvovik.mediation.bidding

import org.json.JSONObject

/**
 * A bid a network's bid endpoint answered (an OpenRTB seat bid) and the auction it belongs to.
 * Its notice URLs carry the OpenRTB macros, filled in by [resolveUrl].
 */
class BidData(val json: JSONObject, val auctionId: String) {

    /** The URL under [key] with the auction id, the clearing price and the loss reason (0 for a win) filled in. */
    fun resolveUrl(key: String, auctionId: String?, price: Double, lossReason: Int): String? {
        // optString gives an empty string for a missing key, so a missing URL and an empty one
        // both give null and no notice is sent.
        val url = json.optString(key)
        if (url.isEmpty()) return null
        // A null auction id fills its macro with an empty string; a price of 1.5 is written "1.5".
        return url.replace("\${AUCTION_ID}", auctionId.orEmpty())
            .replace("\${AUCTION_PRICE}", price.toString())
            .replace("\${AUCTION_LOSS}", lossReason.toString())
    }
}
