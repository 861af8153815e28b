/*
 * Runs a Bigo ad as a bidder. prepareRequest creates the Bigo ad for the format, binds it and
 * starts its load, and onLoaded turns that ad's bid price into the agent's bid. After the auction,
 * sendBidResult reports the outcome to Bigo with the other network's name and completes the
 * notice. createAd returns the bound ad, so prepareRequest must run first.
 */
package com.velvovik.adapters.bigo

import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.bidding.BiddingNotice
import com.velvovik.mediation.bidding.BiddingAgent
import com.velvovik.mediation.bidding.BidPrice
import errors.UnsupportedFormatException
import org.json.JSONObject

class BigoBiddingAd(instanceId: String, format: Int, info: MediationInfo)
    : BiddingAgent(instanceId, format, info) {

    private val nativeEnabled = (format and 0x8) == 0x8

    override fun onLoaded(ad: MediationAdBase) {
        // Callbacks from any ad other than the one currently bound are ignored.
        if (this.ad != ad) return
        val bigoAd = (ad as? BigoAdProvider)?.ad
        if (bigoAd == null) {
            ad.onAdFailedToLoad("Ad is null", 0)
            return
        }
        val adBid = bigoAd.bid
        // A loaded ad with no bid cannot take part in bidding, so it is failed instead.
        if (adBid == null) {
            ad.onAdFailedToLoad("Not bidding placement", 6)
            return
        }

        bid = BidPrice(adBid.price)
        super.onLoaded(ad)
    }

    override fun prepareRequest(request: BidRequestBuilder) {
        val ad = when(format) {
            1 -> {
                if (nativeEnabled) BigoNativeAd(placementId).also { it.waitForPayments = true }
                else BigoBannerAd(placementId)
            }
            2 -> BigoInterstitialAd(placementId)
            4 -> BigoRewardedAd(placementId)
            else -> throw UnsupportedFormatException()
        }
        bindAd(ad)
        ad.loadListener = this
        ad.beginRequest()
    }

    override fun isAdCached(): Boolean {
        return ad != null && super.isAdCached()
    }

    /**
     * This throws if it is called before prepareRequest has bound an ad.
     */
    override fun createAd(): MediationAdBase {
        return ad!!
    }

    override fun sendBidResult(bid: BiddingNotice) {
        val ad = (this.ad as? BigoAdProvider)?.ad
        val bigoBid = ad?.bid
        if (bigoBid == null) {
            JSONObject().put("error", "Bid client is null")
            bid.complete()
            return
        }

        // A few network names are respelled before being passed to Bigo; any other name passes
        // through unchanged.
        val platform = when(bid.network) {
            "AppLovin" -> "Applovin"
            "Vungle" -> "Liftoff"
            "IronSource" -> "ironSource"
            else -> bid.network
        }

        if (bid.isWin()) {
            bigoBid.notifyWin(bid.clearingPrice, platform)
        } else {
            if (canBeLoss()) {
                // Maps the mediation loss reason to the Bigo loss reason code
                bigoBid.notifyLoss(bid.clearingPrice, platform, when(bid.reason) {
                    100 -> 100
                    // For example, reason 102 is sent as 101, 100 stays 100, and any other reason
                    // becomes 1.
                    101, 102, 103 -> 101
                    else -> 1
                })
                // Only a lost ad is disposed; a won ad is kept.
                disposeAd()
            }
        }
        // The notice is completed on every path, including the early return above.
        bid.complete()
    }
}
