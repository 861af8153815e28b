/*
 * Bids on Pangle by loading the ad itself. prepareRequest creates the adapter that matches the
 * placement type, binds it, and starts its request with this agent as load listener. onLoaded then
 * reads the price from the Pangle ad's mediaExtraInfo and sets bid before handing over to the
 * base. sendBidResult reports the win or loss through PAGClientBidding, mapping network names and
 * reason codes to Pangle's strings.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.bidding.BidPrice
import com.velvovik.mediation.bidding.BiddingNotice
import com.velvovik.mediation.bidding.BiddingAgent
import java.util.Locale
import org.json.JSONObject

internal class PangleBidding(
    placementId: String,
    type: Int,
    info: MediationInfo
) : BiddingAgent(placementId, type, info) {

    /**
     * Tests bit 8 of the type. For example, 12 has it set and 4 does not. Only placement type 1
     * uses this flag, to choose the rewarded banner.
     */
    private val useRewarded = (type and 8) == 8

    override fun createAd(): MediationAdBase {
        // This is valid only after prepareRequest has bound an ad. Before that, it throws.
        return ad!!
    }

    override fun isAdCached(): Boolean {
        return super.isAdCached() && ad?.isAdCached() == true
    }

    override fun prepareRequest(request: BidRequestBuilder) {
        val ad = when (placementType) {
            1 -> {
                if (useRewarded) {
                    PangleRewardedBannerAd(placementId)
                } else PangleBannerAd(placementId)
            }
            2 -> PangleInterstitialAd(placementId)
            4 -> PangleRewardedAd(placementId)
            else -> throw NoWhenBranchMatchedException()
        }
        bindAd(ad)
        ad.loadListener = this
        ad.beginRequest()
    }

    override fun onLoaded(adBase: MediationAdBase) {
        // Callbacks from any ad other than the currently bound one are ignored.
        if (ad != adBase) return

        val ad = (adBase as? PangleAdHolder)?.getAd()
        if (ad == null) {
            adBase.onAdFailedToLoad("Ad id null", 0)
            return
        }

        val mediaExtra = ad.mediaExtraInfo
        // A missing or empty mediaExtraInfo fails the load with code 6, so no bid is set.
        if (ad.mediaExtraInfo.isNullOrEmpty()) {
            adBase.onAdFailedToLoad("Not bidding placement", 6)
            return
        }
        // An absent or non-numeric price becomes a bid of 0.0.
        val price = (mediaExtra["price"] as? Number)?.toDouble() ?: 0.0
        bid = BidPrice(price)

        super.onLoaded(adBase)
    }

    override fun sendBidResult(result: BiddingNotice) {
        val pangleAd = (ad as? PangleAdHolder)?.getAd()
        val client = pangleAd as? PAGClientBidding
        // Without a bidding client, no notice is sent but the result is still completed.
        if (client == null) {
            JSONObject().put("error", "Bid client is null")
            result.complete()
            return
        }
        if (result.isWin()) {
            client.win(result.clearingPrice)
        } else {
            if (canBeLoss()) {
                // Unlisted networks are sent lowercased; for example, "Example" becomes "example".
                val auctionPrice = result.clearingPrice
                // Source id of the winning network as reported to Pangle
                val winSourceId = when (result.network) {
                    "AdMob" -> "admob"
                    "Facebook" -> "fan"
                    "IronSource" -> "is"
                    "AppLovin" -> "applovin"
                    else -> result.network.lowercase(Locale.ENGLISH)
                }
                val lossReason = getLossReason(result.reason)
                client.loss(auctionPrice, lossReason, winSourceId)
                // The ad is disposed only after the loss notice has been sent.
                disposeAd()
            }
        }
        result.complete()
    }

    private fun getLossReason(code: Int): String {
        // Reasons 2 and 100 pass through unchanged, 102 and 103 both become "102", and any other
        // reason becomes "1". For example, 5 maps to "1".
        return when (code) {
            2 -> "2"
            100 -> "100"
            102, 103 -> "102"
            else -> "1"
        }
    }
}
