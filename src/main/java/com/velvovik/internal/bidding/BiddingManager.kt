/*
 * Loads the winning bid of a bidding round for one ad type and reports the outcome to the
 * MediationAgent controller. The manager becomes the ad's load listener, so onLoaded and onFailed
 * route into onWinnerContentLoaded and onWinnerLoadFailed, and both of these cancel the shared
 * timeout and clear the listener first. A failed winner always ends in controller.requestAds. The
 * bidRequest flow is advanced when its bid request completes and detached when a bid expires.
 */
package com.velvovik.internal.bidding

import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import android.content.Context
import android.util.Log
import com.velvovik.internal.impl.RequestTimeoutTask
import com.velvovik.internal.mediation.MediationAgent
import com.velvovik.internal.mediation.MediationManager
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.internal.mediation.WaterfallContext
import com.velvovik.internal.mediation.id
import com.velvovik.internal.services.SdkServices
import com.velvovik.internal.services.ServiceHelper
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationRequest
import com.velvovik.mediation.bidding.BiddingAgent
import com.velvovik.sdk.base.Sdk

internal class BiddingManager(
    override val info: AdType,
    internal val units: Array<BiddingAgent>,
    internal val controller: MediationAgent
) : MediationManager, WaterfallContext, Comparator<BiddingAgent> {

    override val name: String
        get() = "${controller.getName()} Bidding"

    override val bannerSettings: AdSize?
        get() = controller.format

    override val context: Context?
        get() = controller.contextRef.reference?.get() as Context?

    var bidRequest: BidFlow? = null

    /**
     * Shared across loads: only loadWinner's fresh-load branch starts it, and content loaded, load
     * failure and any exception in loadWinner each cancel it.
     */
    internal val timeout = RequestTimeoutTask()

    /**
     * Sorts by bidPrice in descending order. With prices 2.5 and 1.0, Double.compare(1.0, 2.5) is
     * negative, so the 2.5 bid comes first; Double.compare ranks NaN above every number, so a NaN
     * bid also sorts first.
     */
    override fun compare(o1: BiddingAgent, o2: BiddingAgent): Int {
        return java.lang.Double.compare(o2.bidPrice, o1.bidPrice)
    }

    fun loadWinner(winner: BiddingAgent) {
        val timeoutTask = timeout
        try {
            // An ad already attached to the winner is reused; otherwise createAd is called, and
            // CrossMediationUnit's createAd throws, which lands in the catch below.
            val ad = winner.ad ?: winner.createAd()
            ad.loadListener = this

            when {
                // Status 2 only logs: no new load and no timeout are started, and the result is
                // expected through the listener set above.
                ad.statusCode == 2 -> {
                    if (SdkServices.debugMode) Log.println(
                        Log.VERBOSE, "CAS.AI",
                        "$name [${(winner.networkInfo as NetworkInfo).id}] Wait of Ad content loaded"
                    )
                }
                ad.isAdCached() -> {
                    if (SdkServices.debugMode) Log.println(
                        Log.VERBOSE, "CAS.AI",
                        "$name [${(winner.networkInfo as NetworkInfo).id}] Ready to present Ad content"
                    )
                    onWinnerContentLoaded(ad)
                }
                else -> {
                    winner.startLoad(ad, this)
                    if (SdkServices.debugMode) Log.println(
                        Log.VERBOSE, "CAS.AI",
                        "$name [${(winner.networkInfo as NetworkInfo).id}] Begin load Ad content"
                    )
                    timeoutTask.startRequest(ad)
                }
            }
        } catch (error: Throwable) {
            // Any throw, including one from createAd or startLoad, fails the winner on the
            // controller and asks it for a new round.
            timeoutTask.cancel()
            val mediation = controller
            mediation.onAdFailed(winner, error)
            mediation.requestAds()
        }
    }

    fun onWinnerContentLoaded(ad: MediationAdBase) {
        if (SdkServices.debugMode) Log.println(
            Log.DEBUG, "CAS.AI", "$name [${(ad.networkInfo as NetworkInfo).id}] Winner content loaded"
        )
        // Cancelling first means the timeout cannot fire after success, and clearing the listener
        // stops later callbacks from this ad reaching the manager.
        timeout.cancel()
        ad.loadListener = null

        // Find the unit that owns the loaded ad
        val allUnits = units
        var winner: BiddingAgent? = null
        for (unit in allUnits) {
            if (unit.ad == ad) {
                winner = unit
                break
            }
        }

        // When no unit's ad equals the loaded ad, no loss notice is sent, but
        // scheduleLoadedCallback still runs.
        winner?.run {
            BidNotifier(this@BiddingManager, this, 102, cpm, network)
                .sendLossNotice(allUnits)
        }

        controller.scheduleLoadedCallback()
    }

    fun onWinnerLoadFailed(ad: MediationAdBase) {
        if (SdkServices.debugMode) Log.println(
            Log.DEBUG, "CAS.AI", "$name [${(ad.networkInfo as NetworkInfo).id}] " +
                    "Winner content failed to load: ${ad.error}"
        )
        timeout.cancel()

        // Find the unit that owns the failed ad
        ad.loadListener = null
        var winner: BiddingAgent? = null
        for (unit in units) {
            if (unit.ad == ad) {
                winner = unit
                break
            }
        }

        winner?.run {
            // Inside run, this is the winner, so status 40 makes the winner agent the ad's
            // listener and calls its onRequestTimeout. Any other status goes to onRequestFailed
            // with the ad error and the status mapped by ServiceHelper.statusToError.
            if (ad.statusCode == 40) {
                ad.loadListener = this
                onRequestTimeout()
            } else {
                onRequestFailed(
                    ad.error, ServiceHelper.statusToError(ad.statusCode),
                    360000
                )
            }
        }

        controller.requestAds()
    }

    override fun onUnitFailed(unit: MediationRequest) {
        controller.notifyUnitReady(unit, 1)
    }

    override fun onLoaded(ad: MediationAdBase) = onWinnerContentLoaded(ad)

    override fun onFailed(ad: MediationAdBase) = onWinnerLoadFailed(ad)

    /** A bid request ended: the flow goes on with its next unit. */
    override fun onRequestCompleted(request: MediationRequest) {
        bidRequest?.let { flow ->
            if (request is BiddingAgent && flow.requestBuilder.agentRef?.get() == request) {
                flow.requestBuilder.cancel()
                Sdk.post(flow)
            }
        }
        onUnitFailed(request)
    }

    fun onBidExpired(agent: BiddingAgent) {
        controller.notifyUnitReady(agent, 1)

        bidRequest?.run {
            // Sdk.detach runs before the ownership check, so the flow is detached even when this
            // agent does not own its builder; in that case only a verbose log is written.
            Sdk.detach(this)

            if (requestBuilder.isRequestOwnedBy(agent)) {
                requestBuilder.cancel()
            } else {
                (managerRef.reference?.get() as BiddingManager?)?.run {
                    if (SdkServices.debugMode) Log.println(
                        Log.VERBOSE, "CAS.AI",
                        "$name [${(agent.networkInfo as NetworkInfo).id}] Bid response is not actual"
                    )
                }
            }
        }
    }
}
