/*
 * Delivers bid outcomes for a BiddingManager auction. Loss notices go to every other unit that
 * still holds a cached ad, and a win notice leads to handler.loadWinner for the winning unit. The
 * notice object itself is passed to each bidder's sendBidResult, and both a failed delivery and a
 * finished HTTP response fall back to sendWinNotice.
 */
package com.velvovik.internal.bidding

import android.util.Log
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.internal.services.HttpResponse
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.bidding.BiddingNotice
import com.velvovik.mediation.bidding.BiddingAgent
import org.json.JSONObject

internal class BidNotifier(
    private val handler: BiddingManager,
    private val winner: BiddingAgent?,
    reason: Int,
    price: Double,
    network: String
) : BiddingNotice(reason, network, price) {

    override fun sendWinNotice() {
        if (isWin()) {
            winner?.let {
                if (SdkServices.debugMode) Log.println(
                    Log.VERBOSE,
                    "CAS.AI",
                    handler.name + " [${(it.networkInfo as NetworkInfo).getId()}] Response Win notice"
                )
                handler.loadWinner(it)
            }
        }
    }

    fun sendNotice(bidder: BiddingAgent) = try {
        bidder.sendBidResult(this)
    } catch (e: Throwable) {
        val error = "Send notice failed: $e"
        Log.println(
            Log.WARN,
            "CAS.AI",
            handler.name + " [${(bidder.networkInfo as NetworkInfo).getId()}] $error"
        )
        // A delivery that throws is logged and then handled like a finished exchange, so a winning
        // notice still loads the winner.
        sendWinNotice()
    }

    override fun handleResponse(response: HttpResponse) {
        if (response.body() == null) {
            // Error payload is built but not sent anywhere
            JSONObject().put("error", "${response.error}")
                .put("code", response.code)
        }
        // The winner path runs whether or not the response had a body.
        sendWinNotice()
    }

    fun sendLossNotice(units: Array<BiddingAgent>) {
        val builder = StringBuilder("Send Loss notice, clearing price ")
            .append(SdkServices.priceFormat.format(clearingPrice))
            .append(":")
        with(units) {
            forEach {
                // The winner and units without a cached ad get no notice; each notified network is
                // added to the debug line.
                if (it != winner && it.isAdCached()) {
                    builder.append(" ")
                    builder.append(it.network)
                    sendNotice(it)
                }
            }
        }
        if (SdkServices.debugMode) {
            Log.println(Log.VERBOSE, "CAS.AI", handler.name + ": $builder")
        }
    }
}
