/*
 * Gets a Yandex bidder token for a bid request and, after the auction, creates the matching ad
 * adapter. requestBid maps the format to a Yandex ad type, adds the slot size for banners and
 * loads the token asynchronously. sendBidResult keeps the resolved billing URL on a win. createAd
 * passes that URL and the bid's signal data to the new adapter.
 */
package com.velvovik.adapters.yandex

import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.bidding.BiddingNotice
import com.velvovik.mediation.bidding.BiddingAgent
import com.velvovik.sdk.base.Sdk
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.common.AdType
import com.yandex.mobile.ads.common.BidderTokenLoadListener
import com.yandex.mobile.ads.common.BidderTokenLoader
import com.yandex.mobile.ads.common.BidderTokenRequestConfiguration
import tasks.BidTokenTask

internal class YandexBiddingAdapter(
    format: Int,
    info: MediationInfo,
    placementId: String,
    val endpointUrl: String
) : BiddingAgent(placementId, format, info) {

    /**
     * Billing URL of the last won bid. It is reset at each bid request and given to the ad built
     * by createAd.
     */
    var billingUrl: String? = null

    override fun requestBid(request: BidRequestBuilder) {
        billingUrl = null
        if (endpointUrl.isEmpty()) {
            onRequestFailed("Endpoint is not configured properly", 6, -1)
            return
        }
        // Format flags map to ad types, for example 4 gives REWARDED; any other value becomes
        // UNKNOWN.
        val adType = when (format) {
            1 -> AdType.BANNER
            2 -> AdType.INTERSTITIAL
            4 -> AdType.REWARDED
            8 -> AdType.NATIVE
            64 -> AdType.APP_OPEN_AD
            else -> AdType.UNKNOWN
        }

        val tokenRequest = BidderTokenRequestConfiguration.Builder(adType)
            .setParameters(adapterParams)

        val context = request.context
        request.config?.let { config ->
            if (adType == AdType.BANNER) {
                val isInline = config.mode == 3
                tokenRequest.setBannerAdSize(
                    if (isInline) {
                        BannerAdSize.inlineSize(context, config.width, config.height)
                    } else {
                        BannerAdSize.fixedSize(context, config.width, config.height)
                    }
                )
            }
        }

        BidderTokenLoader.loadBidderToken(
            context, tokenRequest.build(),
            object : BidderTokenLoadListener {
                override fun onBidderTokenFailedToLoad(failureReason: String) {
                    // A failed token is still posted as a BidTokenTask, with an empty token, so
                    // the request is answered either way.
                    Sdk.post(BidTokenTask(this@YandexBiddingAdapter, request, "", 4))
                }

                override fun onBidderTokenLoaded(bidderToken: String) {
                    Sdk.post(BidTokenTask(this@YandexBiddingAdapter, request, bidderToken, 4))
                }
            }
        )
    }

    override fun signalData(): String? {
        // Reads ext.signaldata from the bid response JSON. The result is null when there is no bid
        // data or no ext object; an ext object without signaldata yields an empty string.
        return bidData?.json?.optJSONObject("ext")?.optString("signaldata")
    }

    override fun createAd(): MediationAdBase {
        // Requires a non-null signal value, or the !! throws. Only formats 1, 2 and 4 produce an
        // adapter; any other format throws NotImplementedError.
        val signalData = signalData()!!
        return when (format) {
            1 -> YandexBannerAdapter(placementId, signalData, billingUrl)

            2 ->
                YandexInterstitialAdapter(placementId, signalData, billingUrl)

            4 -> YandexRewardedAdapter(placementId, signalData, billingUrl)

            else -> throw NotImplementedError()
        }
    }

    override fun sendBidResult(result: BiddingNotice) {
        if (result.isWin()) {
            // On a win, the bid's burl URL is resolved with the auction id and clearing price and
            // kept for the next createAd.
            val oldBillingUrl = bidData?.let { it.resolveUrl("burl", it.auctionId, result.clearingPrice, 0) }
            billingUrl = oldBillingUrl
        } else {
            // A loss sets retryDelay to 1 before the base class handles the result.
            retryDelay = 1L
        }
        super.sendBidResult(result)
    }
}
