/*
 * Runs one bidding pass for a BiddingManager. Units are tried in sorted order: units not allowed
 * to request are skipped, and cached units pass their cpm to the floor. The first unit whose
 * adapter is initialized goes to the request builder, and that ends the pass. When an adapter
 * still needs initializing, the flow registers itself as the init listener and is posted again
 * once the listener is called. A pass that starts no request and waits on no network calls
 * processResponse, but only while this flow is still the manager's bidRequest.
 */
package com.velvovik.internal.bidding

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.MediationInitListener
import com.velvovik.mediation.NetworkAdapter
import com.velvovik.mediation.bidding.BiddingAgent
import com.velvovik.sdk.base.Sdk
import util.ManagerHolder
import java.lang.ref.WeakReference

internal class BidFlow(
    manager: BiddingManager,
    context: Context
) : Runnable, MediationInitListener {

    /**
     * There is one builder per flow, so every bid from this flow shares one request id; the
     * builder's active state also blocks overlapping passes.
     */
    val requestBuilder = BidRequestBuilder(context, manager.controller.format)

    private val log = StringBuilder()
    val units: Array<BiddingAgent>
    val managerRef: ManagerHolder<Any?>

    init {
        // A copy is sorted with the manager as comparator, so the manager's own array keeps its
        // order.
        val units = manager.units.copyOf()
        if (units.size > 1) units.sortWith(manager)
        this.units = units

        // The manager is held weakly, so the flow does not keep it reachable; run returns quietly
        // once it is gone.
        val reference = WeakReference(manager)
        managerRef = ManagerHolder(reference)

        units.forEach {
            // Units with status code 41 get their error delays set to zero while keeping their
            // error text.
            if (it.statusCode == 41) {
                it.setErrorDelay(it.error, 0, 0)
            }
        }
    }

    fun BiddingAgent.appendLog(message: String) {
        if (SdkServices.debugMode) {
            log.append("├── ").append((this.networkInfo as NetworkInfo).getId()).append(": ")
                .append(message).append('\n')
        }
    }

    /**
     * Reached after adapter.initialize(this) in run; the whole pass starts again from the first
     * unit.
     */
    override fun onMediationInitialized(wrapper: NetworkAdapter) {
        Sdk.post(this)
    }

    override fun run() {
        val manager = managerRef.reference?.get() as? BiddingManager ?: return
        if (SdkServices.isRequestPostponed(this)) {
            if (SdkServices.debugMode)
                Log.println(Log.VERBOSE, "CAS.AI", manager.name + ": Flow was postponed")
            return
        }

        if (requestBuilder.isActive()) {
            if (SdkServices.debugMode) {
                Log.println(Log.VERBOSE, "CAS.AI", manager.name + ": Flow is already running")
            }
            return
        }

        if (SdkServices.debugMode) {
            log.setLength(0)
            log.append("Flow state").append('\n')
        }

        val notifier = manager.controller
        units.forEach {
            // A unit that is already loading ends the whole pass, not just this unit, so
            // processResponse is not called.
            if (it.statusCode == 2) {
                if (SdkServices.debugMode)
                    Log.println(
                        Log.VERBOSE,
                        "CAS.AI",
                        manager.name + " [${(it.networkInfo as NetworkInfo).getId()}] Loading"
                    )
                return
            }
            if (!it.isRequestAllowed()) {
                if (it.error.isEmpty()) it.appendLog("Penalty") else it.appendLog(it.error)
                return@forEach
            }
            // A cached unit does not bid again; its cpm goes to the controller's applyFloor before
            // later units are tried.
            if (it.isAdCached()) {
                it.appendLog("Received")
                val handler = managerRef.reference?.get() as? BiddingManager
                handler?.controller?.applyFloor(it.cpm)
                return@forEach
            }
            // A unit holding an earlier bid is reset first, with 102 when it has no last response
            // and 2 otherwise.
            if (it.bidTime != 0L) {
                it.resetBid(if (it.lastResponse == null) 102 else 2)
            }
            try {
                val adapter =
                    SdkServices.registry[it.network]
                if (adapter == null) {
                    it.error = "Adapter not found"
                    it.appendLog(it.error)
                    return@forEach
                }
                when {
                    adapter.isInitialized -> {
                        if (SdkServices.debugMode)
                            Log.println(
                                Log.VERBOSE,
                                "CAS.AI",
                                manager.name + " [${(it.networkInfo as NetworkInfo).getId()}] Begin request"
                            )
                        // The return below ends the whole pass, so at most one unit is requested
                        // per pass and processResponse is not reached.
                        it.manager = manager
                        requestBuilder.bid(it, notifier.requestFloor)
                        return
                    }

                    // An init failure stores the adapter's message as the unit error, and the loop
                    // moves on to the next unit.
                    adapter.errorMessage != null -> {
                        val error = adapter.errorMessage
                        it.appendLog("Init error: $error")
                        it.error = error.toString()
                    }

                    else -> {
                        if (SdkServices.debugMode)
                            Log.println(
                                Log.VERBOSE,
                                "CAS.AI",
                                manager.name + " [${(it.networkInfo as NetworkInfo).getId()}] Wait of network initialization"
                            )
                        it.error = "Initialize"
                        it.statusCode = 1
                        // Returning here skips processResponse until onMediationInitialized
                        // reposts this flow.
                        adapter.initialize(this)
                        return
                    }
                }
            } catch (e: ActivityNotFoundException) {
                it.onRequestFailed("Required Activity context", 0, 5000)
            } catch (e: Throwable) {
                it.onRequestFailed(e.toString(), 0, 360000)
            } finally {
                // Unit state is reported on every path, including returns and failures
                notifier.notifyUnitReady(it, 1)
            }
        }
        if (SdkServices.debugMode) {
            Log.println(Log.VERBOSE, "CAS.AI", manager.name + ": $log")
            log.setLength(0)
        }
        // If another flow has replaced this one as bidRequest, this pass ends without touching it
        // or calling processResponse.
        if (this === manager.bidRequest) {
            manager.bidRequest = null
            notifier.processResponse()
        } else if (SdkServices.debugMode) {
            Log.println(Log.VERBOSE, "CAS.AI", "${manager.name}: Request Task mismatch")
        }
    }
}
