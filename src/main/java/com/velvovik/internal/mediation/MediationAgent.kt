/*
 * Builds a combined bidding and waterfall mediation agent for one ad type and optional size, using
 * remote network settings and a floor array, and then drives its request cycle. The constructor
 * pairs networks with floors and sorts them by price. Networks that support bidding become
 * BiddingAgents or cross-mediation units, and the remaining priced networks go to a
 * WaterfallAgent; both managers share this agent. requestAds starts a BidFlow and the waterfall
 * side by side. processResponse returns early while either side is still pending, then picks the
 * higher-CPM winner, sends win or loss notices, and reports a load, an error status or a retry.
 * getAdToPresent later chooses between the ready bidding ad and the ready waterfall ad by CPM, and
 * release cancels all pending work and disposes the units.
 */
package com.velvovik.internal.mediation

import android.content.Context
import android.util.Log
import com.velvovik.internal.AdRequestData
import com.velvovik.internal.Agent
import com.velvovik.internal.bidding.BidFlow
import com.velvovik.internal.bidding.BidNotifier
import com.velvovik.internal.bidding.BiddingManager
import com.velvovik.internal.bidding.CrossMediationUnit
import com.velvovik.internal.content.FullScreenContent
import com.velvovik.internal.impl.AdsManager
import com.velvovik.internal.services.SdkServices
import com.velvovik.internal.services.ServiceHelper
import com.velvovik.mediation.AgentListener
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationRequest
import com.velvovik.mediation.bidding.BiddingAgent
import com.velvovik.sdk.base.CancellableTask
import com.velvovik.sdk.base.Sdk
import com.velvovik.internal.impl.TestSettings
import util.ManagerHolder
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import util.logAppended
import util.logTagged
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale

/**
 * Owns its biddingManager and waterfall for its whole life; withFloors does not rebuild them in
 * place but returns a new agent and releases this one.
 */
internal open class MediationAgent(
    internal val adType: AdType,
    remoteData: AdRequestData,
    floors: FloatArray,
    internal val format: AdSize?
) : Agent {

    /**
     * While this is null, requestAds returns without doing anything; withFloors copies it to the
     * new agent and release clears it.
     */
    internal var manager: AdsManager? = null
    /**
     * When a BidFlow is created, a context held here takes precedence over the context service's
     * context.
     */
    internal val contextRef = ManagerHolder(null)
    internal val listenerRef = ManagerHolder(null)

    /**
     * Highest CPM applied to the current request; only applyFloor raises it, and both requestAds
     * and processResponse reset it to 0.
     */
    internal var requestFloor = 0.0
    /**
     * Starting in 3 under settings mode 5 makes setAdsStatus ignore statuses and lets
     * scheduleLoadedCallback return early.
     */
    internal var state = if (TestSettings.settings.getMode() != 5) 0 else 3
    // 0 - initial state
    // 1 - ad loaded
    // 2 - ads status error reported
    // 3 - initial state while the settings mode is 5
    // 4 - request deferred by a disabled manager

    internal val biddingManager: BiddingManager
    internal val waterfall: WaterfallAgent

    /**
     * A single slot shared by delayed requests and delayed loaded callbacks; each new schedule
     * cancels the previous task, so at most one is pending.
     */
    internal var scheduledTask: CancellableTask? = null
    /**
     * Multiplier for the retry delay in processResponse; scheduleLoadedCallback resets it to 0.
     */
    internal var retryCount = 0

    init {
        val tag = if (format == null) adType.name else (adType.name + format)

        val priceList = ArrayList<Pair<NetworkInfo, Float>>()

        // Networks are paired with floors only in watchfulDogsMode; otherwise priceList stays
        // empty and both bidding and waterfall end up empty. Floors align by index with
        // remoteData.networks, extra floors are ignored, and a floor of -0.1 or lower drops the
        // network; e.g. floors [1.5, -1, 0] keep the first and third networks.
        if (remoteData.watchfulDogsMode) {
            for (i in floors.indices) {
                val cpm = floors[i]
                val networks = remoteData.networks
                if (i < networks.size && cpm > -0.1f) {
                    priceList += Pair(networks[i], cpm)
                }
            }
        }
        // Order by price
        if (priceList.size > 1) {
            // sortByDescending is stable, so networks with equal prices keep their remote order.
            priceList.sortByDescending { it.second }
        }

        val crossMediations = ArrayList<BiddingAgent>()
        val subType = adType.getFlag()
        // The alternate flag is used only when subType is 1, to create a second bidding agent for
        // the same network.
        val altAdType = subType or 8
        val iterator = priceList.listIterator()
        while (iterator.hasNext()) {
            val adapterInfo = iterator.next().first
            // A network without a registered adapter is skipped here and again by the waterfall
            // loop.
            val adapter = SdkServices.registry[adapterInfo.net]
                ?: continue
            // These adapters keep their positive price in priceList and so can still enter the
            // waterfall below.
            if (adapter.state == 52 || adapter.supportBidding() == 0) continue
            try {
                // A non-empty "mediation" setting other than "cas" (compared case-insensitively)
                // creates a CrossMediationUnit, but only when its networkName differs from the
                // adapter's own net; otherwise unit is null and regular bidding is set up instead.
                val unit = adapterInfo.getSettings().optString("mediation").let {
                    if (it.isNotEmpty()) {
                        when (val label = it.lowercase(Locale.ROOT)) {
                            "cas" -> null
                            else -> {
                                val mediationUnit = CrossMediationUnit(subType,
                                    adapterInfo, label)
                                val mediation = mediationUnit.networkName
                                if (mediation != adapterInfo.net) {
                                    // The migrate and connect steps are wrapped separately, so a
                                    // failure in one only logs a warning and affects neither the
                                    // other step nor the use of the unit.
                                    runCatching {
                                        val lab = mediationUnit.getPlacementLabel()
                                                .uppercase(Locale.ROOT)
                                        adapter.log("Migrate to '$lab' mediation")
                                        adapter.migrateToMediation(mediation,
                                            subType, adapterInfo)
                                    }.onFailure {
                                        adapter.warning("Migrate to mediation: $it")
                                    }
                                    runCatching {
                                        SdkServices.registry[mediation]?.let {
                                            it.connectToOwnMediation(mediationUnit)
                                        }
                                    }.onFailure {
                                        adapter.warning("Connect to mediation: $it")
                                    }
                                    mediationUnit
                                } else null
                            }
                        }
                    } else null
                }
                // For subType 1 both the sized agent and the alternate agent are created: if both
                // succeed, both are added; if only one succeeds, that one is used; if neither
                // does, the network stays in the waterfall.
                val agent: BiddingAgent? = if (unit == null) {
                    SdkServices.registry.disableOtherAdapters(adapterInfo)

                    val agent = adapter.initBidding(subType, adapterInfo, format)
                    if (subType == 1) {
                        val otherAgent = adapter.initBidding(altAdType,
                            adapterInfo,
                            null)
                        if (agent == null || otherAgent == null) {
                            agent ?: otherAgent
                        } else {
                            crossMediations += otherAgent
                            agent
                        }
                    } else agent
                } else unit
                if (agent != null) {
                    crossMediations += agent
                    // Bidding initialized, remove from Ad units
                    iterator.set(Pair(adapterInfo, -1f))
                }
            } catch (e: Throwable) {
                // A failure while setting up one network is logged and the loop moves on; that
                // network keeps its price and can still join the waterfall.
                Log.println(6, "CAS.AI", "$tag [${adapterInfo.net}] $e")
            }
        }

        val waterfallNetworks = ArrayList<MediationRequest>()
        var thereIsBid = false
        var maxRank = 0

        for (
            (netInfo, netPrice) in priceList
        ) {
            if (netPrice < 0f /* handled by bidding */) {
                continue
            }

            val adapter = SdkServices.registry[netInfo.net] ?: continue

            if (adapter.state == 52) {
                continue
            }

            // For adapters that disallow a waterfall alongside bidding, any other entry for a
            // network that already has an agent in crossMediations is left out of the waterfall.
            if (!adapter.isWaterfallAllowedWithBidding) {
                var boughtByCurrentAgent = false
                for (agent in crossMediations) {
                    if (agent.network == netInfo.net) {
                        boughtByCurrentAgent = true
                        break
                    }
                }
                if (boughtByCurrentAgent) continue
            }

            // maxRank tracks the highest rank among the networks accepted into the waterfall.
            if (netInfo.rank > maxRank) {
                maxRank = netInfo.rank
            }

            if (!thereIsBid && netInfo.net == "PSVTarget") thereIsBid = true

            waterfallNetworks.add(FixedCpmResult(netInfo, netPrice.toDouble()))
        }

        // The extra "Endless" entry with price 0 goes last, and it is added after maxRank was
        // computed, so its rank 12 never counts toward maxRank.
        if (thereIsBid && remoteData.endlessMode != 0) {
            waterfallNetworks += FixedCpmResult(
                NetworkInfo("PSVTarget", "Endless", rank = 12), 0.0
            )
        }

        // A non-zero maxRank reaches the WaterfallAgent only for non-rewarded types with at least
        // 6 entries; e.g. 5 entries with ranks up to 9 give 0, while 6 such entries give 9. The
        // Endless entry counts toward the six.
        if (adType == AdType.Rewarded) maxRank = 0
        else if (waterfallNetworks.size < 6) maxRank = 0

        // CrossMediationUnit entries only influence the waterfall filter above; they are not given
        // to the BiddingManager.
        val biddingAgents = crossMediations.filter { it !is CrossMediationUnit }.toTypedArray()
        biddingManager = BiddingManager(adType, biddingAgents, this)

        waterfall = WaterfallAgent(adType, waterfallNetworks.toTypedArray(), maxRank, this)

        // Back-references are assigned only after both managers exist.
        biddingAgents.forEach { it.manager = biddingManager }
        waterfall.units.forEach { it.manager = waterfall }

        if ((biddingAgents.isNotEmpty() || waterfallNetworks.isNotEmpty())
            && SdkServices.debugMode
        ){
            logTagged(3, tag, "Init Bidding[${biddingAgents.size}] " +
                    "and Waterfall[${waterfallNetworks.size}] networks")
        }
    }

    override fun getName(): String = adType.name

    open fun withFloors(
        data: AdRequestData,
        floors: FloatArray): MediationAgent {
        // The new agent inherits manager and requests right away if this agent's request was
        // deferred (state 4) or the mode is not 5; releasing afterwards clears only this
        // instance's fields.
        return MediationAgent(adType, data, floors, format).also {
            it.manager = manager
            if (state == 4 || TestSettings.settings.getMode() != 5) it.requestAds()
            release()
        }
    }

    /**
     * The floor only rises; e.g. applying 1.2 and then 0.8 leaves 1.2.
     */
    fun applyFloor(price: Double) {
        if (requestFloor < price) {
            requestFloor = price
            if (SdkServices.debugMode) {
                logTagged(3, getName(), "Apply request floor ${SdkServices.priceFormat.format(price)}")
            }
        }
    }

    fun notifyUnitReady(unit: MediationRequest, code: Int) {
        (listenerRef.reference?.get() as AgentListener?)?.onUnitReady()
    }

    /**
     * For the "LastPage" network the manager's configHolder is cleared, which makes
     * processResponse report an error status instead of a loaded callback when nothing loads.
     */
    internal fun onAdFailed(unit: MediationRequest, t: Throwable) {
        val net = (unit.networkInfo as NetworkInfo).net
        Log.e("CAS.AI", "${getName()} The Ad from $net was failed with: ${t.javaClass.name}", t)
        if (net == "LastPage") {
            manager?.configHolder = null
        } else {
            if (t.message == null) t.toString()
        }
    }

    /**
     * Load callbacks are notified only on the first transition into state 2, so repeated errors
     * notify once until notifyAdLoaded sets state 1; banners change state but get no callbacks.
     */
    internal open fun setAdsStatus(status: Int) {
        if (state == 3) return
        if (SdkServices.debugMode) {
            logTagged(3, getName(), "Ads status: " + ServiceHelper.describeStatus(status))
        }
        if (state != 2) {
            state = 2
            if (adType == AdType.Banner) return
            var node = manager?.loadCallbacks?.head
            while (node != null) {
                // Reading next before the callback lets a callback remove its own node without
                // breaking the walk; a throwing callback is logged and the rest still run.
                val next = node.next
                try {
                    (node.value as AdLoadCallback).onAdFailed()
                } catch (e: Throwable) {
                    Log.e("CAS", "From event", e)
                }
                node = next
            }
        }
    }

    /**
     * The task holds only a weak reference, so a pending request does not keep a discarded agent
     * alive and does nothing if the agent was collected.
     */
    fun scheduleRequest(delay: Int) {
        if (SdkServices.debugMode) {
            logTagged(3, getName(), "Wait of automatic request after $delay ms")
        }
        scheduledTask?.cancel()
        val reference = WeakReference(this)
        scheduledTask = Sdk.schedule(delay) {
            reference.get()?.requestAds()
        }
    }

    /**
     * Returns false when the measured value is below the limit. Outside mode 5 it schedules a
     * request after the excess, e.g. 70000 against 60000 gives a request in 10000 ms. In mode 5 it
     * reports status 2001 instead, and integer division logs 0 minutes for any excess under a
     * minute.
     */
    fun isRequestDelayed(lastRequestTime: Int, waitTime: Int): Boolean {
        return if (lastRequestTime < waitTime) {
            false
        } else if (TestSettings.settings.getMode() != 5) {
            scheduleRequest(lastRequestTime - waitTime)
            true
        } else {
            if (SdkServices.debugMode) {
                logTagged(3, getName(), "Request will be available in " +
                        ((lastRequestTime - waitTime) / 60000) + " minutes")
            }
            setAdsStatus(2001)
            true
        }
    }

    /**
     * Runs the callbacks once per transition into state 1; banners only record the state.
     */
    open fun notifyAdLoaded() {
        if (state == 1) return
        state = 1
        if (adType == AdType.Banner) return
        var node = manager?.loadCallbacks?.head
        while (node != null) {
            val next = node.next
            try {
                (node.value as AdLoadCallback).onAdLoaded()
            } catch (e: Throwable) {
                Log.e("CAS", "From event", e)
            }
            node = next
        }
    }

    /**
     * Detaches the bid request from its manager before dropping it, then disposes the bidding ads
     * and the MediationAdBase waterfall units. Setting unitIndex to units.size makes
     * processResponse treat the waterfall as finished.
     */
    fun release() {
        scheduledTask?.cancel()
        scheduledTask = null
        manager = null

        val biddingManager = biddingManager
        biddingManager.timeout.cancel()
        biddingManager.bidRequest?.let {
            it.managerRef.reference = null
            biddingManager.bidRequest = null
        }
        for (agent in biddingManager.units) {
            agent.disposeAd()
        }

        val waterfall = waterfall
        waterfall.requestTracker.cancel()
        val units = waterfall.units
        for (unit in units) {
            if (unit is MediationAdBase) {
                unit.manager = null
                ServiceHelper.disposeUnit(unit)
            }
        }
        waterfall.unitIndex = units.size
    }

    fun getAdToPresent(): MediationAdBase? {
        val adType = adType
        val waterfallAd = waterfall.findReadyAgent()
        val bidding = biddingManager
        val isNetworkConnected = SdkServices.networkManager.isConnected()

        var biddingAd: MediationAdBase? = null

        // Among cached bidding agents, the later one wins ties because only a strictly higher
        // current CPM skips it; ads that cannot show offline are ignored while disconnected.
        for (agent in bidding.units) {
            if (!agent.isAdCached()) continue
            if (biddingAd != null && biddingAd.getCpm() > agent.getCpm()) continue
            val ad = agent.ad
            if (ad != null && ad.isAdCached()) {
                if (!isNetworkConnected && !ad.showWithoutNetwork) {
                    if (SdkServices.debugMode) {
                        Log.println(3, "CAS.AI",
                            "${bidding.name} [${(agent.networkInfo as NetworkInfo).getId()}]" +
                                    " Ready but show are not allowed without network connection")
                    }
                } else {
                    biddingAd = ad
                }
            }
        }

        // Bidding wins only with a strictly higher CPM; e.g. a bid of 2.0 against a waterfall ad
        // of 2.0 returns the waterfall ad.
        if (biddingAd != null && (waterfallAd == null || waterfallAd.getCpm() < biddingAd.getCpm())) {
            // Bidding Ad is more profitable
            if (SdkServices.debugMode) {
                Log.println(2, "CAS.AI",
                    "${bidding.name} [${(biddingAd.networkInfo as NetworkInfo).getId()}] Prepare to present")
            }
            // The owning agent gives up its ad and bid, so the same ad is not offered again and
            // the next request bids afresh.
            bidding.units.firstOrNull {
                it.ad == biddingAd
            }?.also {
                it.ad = null
                it.clearBid()
            }
            return biddingAd
        }

        if (waterfallAd != null) {
            // Waterfall Ad is more profitable
            if (SdkServices.debugMode) {
                Log.println(2, "CAS.AI",
                    "${waterfall.name} [${(waterfallAd.networkInfo as NetworkInfo).getId()}] Prepare to present")
            }
            // Banners take the presented unit out of the waterfall: a fresh unit from the registry
            // for the same network replaces its slot, then detachUnit is applied at that index.
            if (adType == AdType.Banner) {
                // Detach the presented unit from the waterfall
                val units = waterfall.units
                val unitIndex = units.indexOf(waterfallAd)
                if (unitIndex < 0) {
                    Log.println(5, "CAS.AI",
                        "${waterfall.name} [${(waterfallAd.networkInfo as NetworkInfo).getId()}]" +
                                " Try Free detached agent from waterfall")
                } else {
                    waterfall.replaceUnit(unitIndex,
                        SdkServices.registry[(waterfallAd.networkInfo as NetworkInfo).net])
                    waterfall.detachUnit(units[unitIndex])
                }
            }
            return waterfallAd
        }
        return null
    }

    /**
     * Resets retries and any pending task. Banner and interstitial delays under 100 ms, and every
     * other type, notify at once; longer delays defer notifyAdLoaded through a weakly referenced
     * task.
     */
    fun scheduleLoadedCallback() {
        retryCount = 0
        scheduledTask?.cancel()
        scheduledTask = null
        if (state == 3 && TestSettings.settings.getMode() == 5) {
            return
        }
        if (SdkServices.debugMode) {
            logAppended(3, getName(), ": Ads status: Loaded")
        }
        val delay = when (adType) {
            AdType.Banner -> SdkServices.getBannerDelay()
            AdType.Interstitial -> FullScreenContent.getInterstitialDelay()
            else -> 0
        }
        if (delay < 100) {
            notifyAdLoaded()
        } else {
            if (SdkServices.debugMode) {
                logTagged(3, getName(), "Wait of loaded callback after $delay ms")
            }
            val reference = WeakReference(this)
            scheduledTask = Sdk.schedule(delay) {
                reference.get()?.notifyAdLoaded()
            }
        }
    }

    /**
     * The order matters: pending work is cancelled first. An uninitialized manager sets state 4 so
     * withFloors will request later, a disabled format reports status 1002, and the throttle
     * checks (60000 for banners, 180000 for interstitials) can defer the request before the floor
     * is reset.
     */
    open fun requestAds() {
        scheduledTask?.cancel()
        scheduledTask = null

        val manager = manager ?: return
        if (!manager.initialized) {
            state = 4
            return
        }
        if (!manager.isFormatEnabled(adType)) {
            logAppended(5, getName(), ": Request was rejected due to a disabled manager")
            setAdsStatus(1002)
            return
        }

        if (adType == AdType.Banner && isRequestDelayed(SdkServices.getBannerDelay(), 60000)) return
        if (adType == AdType.Interstitial && isRequestDelayed(FullScreenContent.getInterstitialDelay(), 180000)) return

        requestFloor = 0.0
        val biddingManager = biddingManager

        // A new BidFlow starts only when no bid request or timeout is active, and with no bidding
        // units only the waterfall runs. While bidding is still in progress, requestFloor is
        // raised to the best cached bid's CPM, with ties going to the later unit.
        if (biddingManager.bidRequest == null && !biddingManager.timeout.isActive()) {
            if (biddingManager.units.isEmpty()) {
                if (SdkServices.debugMode) {
                    logAppended(2, biddingManager.name, ": Skip empty request")
                }
                waterfall.startRequest(this)
                return
            }
            if (SdkServices.debugMode) {
                logAppended(2, biddingManager.name, ": Begin request")
            }
            biddingManager.bidRequest = BidFlow(biddingManager, (contextRef.reference?.get() as Context?)
                    ?: SdkServices.contextService.getContext())
        } else {
            var ready: BiddingAgent? = null
            for (unit in biddingManager.units) {
                if (unit.isAdCached() && (ready == null || !(ready.getCpm() > unit.getCpm()))) {
                    ready = unit
                }
            }
            if (ready != null) applyFloor(ready.getCpm())
        }

        // The BidFlow is handed to Sdk.execute, and the waterfall starts for the same request
        // without waiting for it.
        biddingManager.bidRequest?.also { Sdk.execute(it) }
        waterfall.startRequest(this)
    }

    /** Requests ads again unless loading is manual (the banner agent also drops stale views). */
    internal open fun cleanQueue() = requestIfNeeded()

    internal open fun refreshQueue() = requestAds()

    /**
     * Automatic requests happen only outside settings mode 5.
     */
    internal open fun requestIfNeeded() {
        if (TestSettings.settings.getMode() != 5) {
            requestAds()
        }
    }

    internal fun processResponse() {
        val biddingManager = biddingManager

        // Decides only once both sides are idle: no bid request, no active timeout, and the
        // waterfall index at the end of its units.
        if (biddingManager.bidRequest != null || biddingManager.timeout.isActive()) {
            if (SdkServices.debugMode) {
                logAppended(3, getName(), ": Wait of Bidding response")
            }
            return
        }
        val waterfall = waterfall
        val waterfallUnits = waterfall.units

        if (waterfall.unitIndex < waterfallUnits.size) {
            if (SdkServices.debugMode) {
                logAppended(3, getName(), ": Wait of Waterfall response")
            }
            return
        }

        requestFloor = 0.0
        val biddingUnits = biddingManager.units

        // Bidding agent with highest bid
        var topAgent: BiddingAgent? = null
        for (unit in biddingUnits) {
            if (unit.isAdCached() && (topAgent == null || !(topAgent.getCpm() > unit.getCpm()))) {
                topAgent = unit
            }
        }

        var connectedAd: MediationAdBase? = null
        // Takes the first cached unit in waterfall order, not the highest CPM among cached units.
        for (unit in waterfallUnits) {
            if (unit is MediationAdBase && unit.isAdCached()) {
                connectedAd = unit
                break
            }
        }

        // The waterfall wins when no bid is cached or its CPM is at least the top bid; e.g.
        // waterfall 1.5 against bid 1.5 picks the waterfall, while a bid of 1.6 wins.
        if (topAgent == null || (connectedAd != null && !(connectedAd.getCpm() < topAgent.getCpm()))) {
            if (connectedAd != null) {
                // Waterfall became more profitable
                if (topAgent != null && SdkServices.debugMode) {
                    Log.println(3, "CAS.AI",
                        "${biddingManager.name} [${(topAgent.networkInfo as NetworkInfo).getId()}] " +
                                "Loss with " + SdkServices.priceFormat.format(topAgent.getCpm()))
                }
                val winnerCpm = connectedAd.getCpm()

                // All bidding units are sent a loss notice with code 103, the winning CPM and the
                // winning network.
                BidNotifier(biddingManager, null, 103,
                    winnerCpm, connectedAd.network).sendLossNotice(biddingUnits)
                if (SdkServices.debugMode) {
                    Log.println(3, "CAS.AI",
                        "${waterfall.name} [${(connectedAd.networkInfo as NetworkInfo).getId()}] " +
                                "Won with " + SdkServices.priceFormat.format(winnerCpm))
                }
                waterfall.controller.scheduleLoadedCallback()
            } else {
                // The reported error is the highest unit status strictly between 30 and 40 on
                // either side, defaulting to 30; e.g. codes 12, 35, 38 and 41 give 38 before
                // toErrorCode.
                var error = 30
                for (unit in waterfallUnits) {
                    if (error < unit.statusCode && unit.statusCode < 40) {
                        error = unit.statusCode
                    }
                }
                for (unit in biddingUnits) {
                    if (error < unit.statusCode && unit.statusCode < 40) {
                        error = unit.statusCode
                    }
                }
                val errorCode = ServiceHelper.toErrorCode(error)
                manager?.let {
                    // With a configHolder present, a loaded callback is sent anyway and retryCount
                    // is restored after scheduleLoadedCallback resets it; otherwise the error
                    // status is reported only from state 0.
                    if (it.configHolder != null) {
                        val lastTry = retryCount
                        scheduleLoadedCallback()
                        retryCount = lastTry
                    } else if (state == 0) {
                        setAdsStatus(errorCode)
                    }
                    val settings = TestSettings.settings
                    if (settings.getMode() != 5
                        && (waterfallUnits.isNotEmpty()
                                || biddingUnits.isNotEmpty())) {

                        // The retry delay grows linearly; e.g. a request delay of 10000 gives
                        // 2000, 4000, 6000 ms and so on, and the counter wraps back to 1 after
                        // passing 200.
                        if (retryCount > 200) retryCount = 0
                        retryCount += 1
                        scheduleRequest(ServiceHelper.getRequestDelay(
                            settings) / 5 * retryCount)
                    }
                }
            }
            return
        }

        if (connectedAd != null && SdkServices.debugMode) {
            Log.println(3, "CAS.AI",
                "${waterfall.name} [${(connectedAd.networkInfo as NetworkInfo).getId()}] " +
                        "Loss with " + SdkServices.priceFormat.format(connectedAd.getCpm()))
        }

        val topCpm = topAgent.getCpm()

        if (SdkServices.debugMode) {
            Log.println(3, "CAS.AI",
                "${biddingManager.name} [${(topAgent.networkInfo as NetworkInfo).getId()}] " +
                        "Won with " + SdkServices.priceFormat.format(topCpm))
        }

        // A bid with no expiration task yet gets a 30-minute expiry and a win notice; a bid that
        // already has one goes straight to loadWinner.
        when (topAgent.expirationTask) {
            null -> {
                topAgent.expiresAt = System.currentTimeMillis() + 30 * 60000 // 30m
                val reference = WeakReference(topAgent)
                topAgent.expirationTask = Sdk.schedule(30 * 60000 /*30m*/) {
                    reference.get()?.onBidExpired()
                }

                // E.g. top 2.0 with waterfall 1.0 gives a clearing price of 1.1, and another bid
                // at 1.5 replaces it. Bids equal to the top are ignored. With no competitor the
                // price is 1.6 and competitionNet stays empty, while a waterfall ad at 0 still
                // gives 0.2, so the 80% fallback does not apply.
                var competitionNet: String = ""
                var competitionCpm = connectedAd?.let {
                    competitionNet = it.network
                    val waterfallCpm = it.getCpm()
                    waterfallCpm + (topCpm - waterfallCpm) * 0.1
                } ?: 0.0

                for (unit in biddingUnits) {
                    if (unit == topAgent) continue
                    if (competitionCpm < unit.getCpm()
                        && unit.getCpm() < topCpm) {
                        competitionCpm = unit.getCpm()
                        competitionNet = unit.network
                    }
                }

                // Clearing price: the waterfall price raised by 10% of the gap to the winner,
                // or the next highest bid, otherwise 80% of the winning bid.
                if (competitionCpm < .0001) {
                    competitionCpm = topCpm * 0.8
                }

                if (SdkServices.debugMode) {
                    Log.println(2, "CAS.AI",
                        "${biddingManager.name} [${(topAgent.networkInfo as NetworkInfo).getId()}] " +
                                "Send Win notice, clearing price: " +
                                SdkServices.priceFormat.format(competitionCpm))
                }
                BidNotifier(biddingManager, topAgent, 0, competitionCpm,
                    competitionNet).sendNotice(topAgent)

            }
            else -> {
                biddingManager.loadWinner(topAgent)
            }
        }
    }
}
