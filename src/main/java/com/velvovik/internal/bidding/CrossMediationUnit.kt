/*
 * A bidding unit that stands for another mediation platform: it takes part in bid requests but
 * cannot load an ad itself, since isAdCached is always false and createAd always throws.
 */
package com.velvovik.internal.bidding

import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.bidding.BiddingAgent
import errors.UnsupportedCallException

internal class CrossMediationUnit(
    type: Int,
    networkInfo: NetworkInfo,
    placementId: String
) : BiddingAgent(placementId, type, networkInfo) {

    /**
     * Three short placement ids map to display names; any other id is used unchanged.
     */
    val networkName = when (this.placementId) {
        "max" -> "AppLovin"
        "is" -> "IronSource"
        "admob" -> "AdMob"
        else -> this.placementId
    }

    override fun prepareRequest(request: BidRequestBuilder) {
        log("Cross mediation: $placementId")
    }

    override fun isAdCached(): Boolean = false

    override fun createAd(): MediationAdBase {
        throw UnsupportedCallException()
    }

}
