/*
 * Runs a Mintegral bidding round for one placement and reports the auction outcome back to
 * Mintegral. prepareRequest builds a BidManager, banner-sized when a BannerSize was given and
 * plain otherwise, and registers this object as its listener. The SDK's success and failure
 * callbacks are passed to the main thread. sendBidResult sends a win or loss notice.
 * winNoticePending is set by each new request and cleared by the first win or loss notice, so a
 * repeated win sends nothing more. createAd gives the chosen adapter the same bridgeIds, whose
 * bidToken those adapters read when they load.
 */
package com.velvovik.adapters.mintegral

import app.dispatch.DispatchRunnableOne as BidResultRunnable
import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.bidding.BiddingNotice
import com.velvovik.mediation.bidding.BiddingAgent
import com.velvovik.sdk.base.Sdk
import com.mbridge.msdk.mbbid.out.BannerBidRequestParams
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBridgeIds
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.json.JSONObject

internal class MintegralBidding(
    placementType: Int,
    info: MediationInfo,
    val bridgeIds: MBridgeIds,
    private val bannerSize: BannerSize?
) : BiddingAgent(bridgeIds.unitId, placementType, info), BidListennning {

    private var context: android.content.Context? = null
    var bidResponse: BidResponsed? = null
    private var winNoticePending = false

    override fun prepareRequest(request: BidRequestBuilder) {
        // Clears the token left by a previous round before a new bid starts.
        bridgeIds.bidToken = ""
        // Re-arms the single win notice for this round.
        winNoticePending = true
        // The application context is kept because the win and loss notices are sent later, outside
        // this call.
        context = request.context.applicationContext
        // The floor is formatted with at most two decimals under an English locale, so the
        // separator is always a dot. For example, 1.256 becomes "1.26" and 2.0 becomes "2". A
        // price of 0 or below sends null instead.
        val price = if (request.getPrice() > 0.0)
            DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(request.getPrice()) else null

        val manager = bannerSize?.let { size ->
            BidManager(
                BannerBidRequestParams(
                    bridgeIds.placementId, bridgeIds.unitId,
                    price, size.width, size.height
                )
            )
        } ?: BidManager(
            bridgeIds.placementId,
            bridgeIds.unitId,
            price
        )
        // The listener must be set before bid(), or the onSuccessed and onFailed callbacks for
        // this request would have no receiver.
        manager.setBidListener(this)
        manager.bid()
    }

    override fun clearBid() {
        super.clearBid()
        bidResponse = null
    }

    override fun isAdCached(): Boolean {
        // Counts as cached only while the base agrees and a bid response is stored, which clearBid
        // resets to null.
        return super.isAdCached() && bidResponse != null
    }

    override fun createAd(): MediationAdBase {
        // Placement type 1 gives a banner when bannerSize is set and a native ad otherwise, 2
        // gives an interstitial and 4 gives a rewarded ad. Any other value throws.
        return when (placementType) {
            1 -> {
                bannerSize?.let {
                    MintegralBannerAdapter(bridgeIds, it)
                } ?: MintegralNativeAd(bridgeIds)
            }
            2 -> MintegralInterstitialAdapter(bridgeIds)
            4 -> MintegralRewardedAd(bridgeIds)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun sendBidResult(result: BiddingNotice) {
        if (result.isWin()) {
            // The win notice is sent only once per bid
            if (winNoticePending) {
                winNoticePending = false
                // The notice uses the application context saved by prepareRequest.
                bidResponse?.sendWinNotice(context) ?: run {
                    JSONObject().put("error", "Bid is null")
                }
            } else JSONObject().put("warning", "Notice already send")

            result.complete()
        } else {
            // On a loss, reason 2 maps to a timeout code and every other reason maps to
            // price-not-highest. The ad is disposed after the notice, and both branches complete
            // the result.
            if (canBeLoss()) {
                winNoticePending = false
                val code = if (result.reason == 2)
                    BidLossCode.bidTimeOut() else BidLossCode.bidPriceNotHighest()
                bidResponse?.sendLossNotice(context, code)
                disposeAd()
            }
            result.complete()
        }
    }

    override fun onSuccessed(bidResponsed: BidResponsed?) {
        // The callback is moved to the main thread along with the response and a fallback message
        // for an empty bid.
        Sdk.runOnMainThread(BidResultRunnable(this, bidResponsed, "Loaded empty bid", 4))
    }

    override fun onFailed(message: String?) {
        Sdk.runOnMainThread(BidResultRunnable(this, null, message, 4))
    }
}
