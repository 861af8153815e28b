/*
 * Runs a tiered ad-loading waterfall for one ad format over an array of mediation units, asking
 * each unit's network adapter for an ad in array order. run() walks the array from unitIndex.
 * Along the way it initializes adapters or builds agents as needed, and it returns as soon as one
 * agent request is started. Load and fail callbacks come back through onAgentLoaded and
 * onAgentFailed, which either resume the walk on the SDK runner or close the pass.
 * processWaterfall then lowers priority and starts another pass that admits lower-ranked units,
 * until priority is zero and the controller processes the response.
 */
package com.velvovik.internal.mediation

import app.tasks.AdLogger
import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log
import com.velvovik.internal.impl.RequestTimeoutTask
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationInitListener
import com.velvovik.mediation.MediationRequest
import com.velvovik.mediation.NetworkAdapter
import com.velvovik.sdk.base.Sdk
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import errors.UnsupportedFormatException

internal class WaterfallAgent(
    override val info: AdType,
    internal val units: Array<MediationRequest>,
    private var priority: Int,
    internal val controller: MediationAgent
) : Runnable, MediationInitListener, MediationManager,
    WaterfallContext {

    /**
     * A value equal to units.size means no pass is in progress, so startRequest resets it to 0. A
     * lower value marks the unit run() handles next.
     */
    internal var unitIndex = units.size
    /**
     * Holds one in-flight agent per network key, so two agents of the same network never load at
     * once from this waterfall.
     */
    private val activeAgents = HashMap<String, MediationAdBase>()
    /**
     * Remembers which agent's request is current, so callbacks from other agents neither cancel it
     * nor restart the walk.
     */
    internal val requestTracker = RequestTimeoutTask()

    val title: String
        get() = controller.getName() + " Waterfall"

    override val name: String
        get() = title

    override val bannerSettings: AdSize?
        get() = controller.format

    /**
     * If a pass is still running, this ends it and lets processWaterfall choose the next step.
     * Otherwise it only schedules the loaded callback.
     */
    fun onAgentLoaded(agent: MediationAdBase) {
        dispose(agent)

        if (requestTracker.isRequestOwnedBy(agent)) {
            requestTracker.cancel()
        }

        controller.applyFloor(agent.cpm)

        if (unitIndex < units.size) {
            unitIndex = units.size

            processWaterfall(controller)
        } else {
            controller.scheduleLoadedCallback()
        }
    }

    /**
     * createAgent calls this after every attempt that got an adapter, whether or not an agent was
     * built.
     */
    override fun onUnitFailed(unit: MediationRequest) {
        controller.notifyUnitReady(unit, 2)
    }

    /**
     * Only the tracked agent's failure reschedules run(). Other agents' failures just free their
     * activeAgents slot.
     */
    fun onAgentFailed(agent: MediationAdBase) {
        dispose(agent)

        if (requestTracker.isRequestOwnedBy(agent)) {
            requestTracker.cancel()
            Sdk.scheduleRun(this)
        }
    }

    override val context: Context?
        get() = controller.contextRef.get() as Context?

    override fun onLoaded(ad: MediationAdBase) = onAgentLoaded(ad)

    override fun onFailed(ad: MediationAdBase) = onAgentFailed(ad)

    /** Puts a fresh slot for the adapter's network in place of a unit taken out for presentation. */
    fun replaceUnit(index: Int, adapter: NetworkAdapter?) {
        // The replacement keeps the old network info and cpm. Status 52 is also what run() sets
        // when the registry has no adapter.
        val unit = units[index]
        units[index] = FixedCpmResult(unit.networkInfo as NetworkInfo, unit.cpm)
        if (adapter == null) units[index].statusCode = 52
    }

    /** Frees a unit from this waterfall; the presented ad lives on in its content. */
    fun detachUnit(unit: MediationRequest) {
        // The manager is cleared only when it points here, so a unit already owned by another
        // manager keeps it.
        if (unit.manager == this) unit.manager = null
        (unit as? MediationAdBase)?.let { dispose(it) }
    }

    private fun dispose(agent: MediationAdBase) {
        if (activeAgents.isNotEmpty()) {
            val key = (agent.networkInfo as NetworkInfo).net
            // Removal is by identity, so freeing a stale agent never drops the slot of a newer
            // agent of the same network.
            if (activeAgents[key] == agent) {
                activeAgents.remove(key)
            }
        }
    }

    /**
     * On success the built agent takes the array slot. On failure the old unit stays and gets an
     * error and a status. Status 1 after ActivityNotFoundException is the value run() checks
     * before calling createAgent, so that unit is retried later; a unit with status 51 is not
     * rebuilt.
     */
    private fun createAgent(index: Int, adapter: NetworkAdapter?) {
        val unit = units[index]

        if (adapter == null) {
            Log.println(
                Log.WARN, "CAS.AI",
                "$title [${(unit.networkInfo as NetworkInfo).id}] Try create agent with lost adapter"
            )
            return
        }
        try {
            // Format flags: 1 banner, 2 interstitial, 4 rewarded
            val agent = when (info.value) {
                1 -> {
                    // A null controller.format throws here and lands in the Throwable branch with
                    // status 51.
                    adapter.initBanner(unit.networkInfo, controller.format!!)
                }
                2 -> {
                    adapter.initInterstitial(unit.networkInfo)
                }
                4 -> {
                    adapter.initRewarded(unit.networkInfo)
                }
                else -> throw UnsupportedFormatException()
            }
            // initManager runs before the slot is replaced, so if it throws the array still holds
            // the original unit.
            agent.initManager(this, unit.cpm, unit.networkInfo)
            units[index] = agent

            if (SdkServices.debugMode) {
                Log.println(
                    Log.VERBOSE, "CAS.AI",
                    "$title [${(unit.networkInfo as NetworkInfo).id}] Agent created"
                )
            }
        } catch (e: UnsupportedFormatException) {
            if (SdkServices.debugMode) {
                Log.println(
                    Log.DEBUG, "CAS.AI",
                    "$title [${(unit.networkInfo as NetworkInfo).id}] Create for not supported format"
                )
            }
            unit.error = "Format not supported"
            unit.statusCode = 51
        } catch (e: ActivityNotFoundException) {
            if (SdkServices.debugMode) {
                Log.println(
                    Log.DEBUG, "CAS.AI",
                    "$title [${(unit.networkInfo as NetworkInfo).id}] Init Agent delayed: $e"
                )
            }
            unit.error = "Wait of Activity"
            unit.statusCode = 1
        } catch (e: Throwable) {
            unit.error = e.localizedMessage ?: ""
            Log.println(
                Log.WARN, "CAS.AI",
                "$title [${(unit.networkInfo as NetworkInfo).id}] " +
                        "Create failed: ${unit.error}"
            )
            unit.statusCode = 51
        }
        (unit.networkInfo as NetworkInfo).cachedSettings = null

        // units[index] is the new agent on success and the original unit otherwise.
        onUnitFailed(units[index])
    }

    /**
     * If a pass starts at priority 2, the passes admit ranks 2 and up, then 1 and up, then all
     * ranks. The call after that third pass finds priority 0 and hands over to
     * controller.processResponse.
     */
    private fun processWaterfall(controller: MediationAgent) {
        // This is set first so that startRequest sees no pass running and restarts from index 0.
        unitIndex = units.size
        if (SdkServices.debugMode) {
            logHistory()
        }

        if (priority > 0) {
            priority--

            if (units.any { it is MediationAdBase && it.isAdCached() }) {
                controller.scheduleLoadedCallback()
            }

            startRequest(controller)
        } else {
            controller.processResponse()
        }
    }

    private fun logHistory() {
        val t = title
        if (units.isEmpty()) return

        // One character per unit status code
        val result = units.joinToString("") {
            when (it.statusCode) {
                0 -> "*"
                1 -> "_"
                2 -> "~"
                3 -> "+"
                30, 36 -> "-"
                40 -> "T"
                32, 33 -> "-"
                51 -> "_"
                52 -> "-"
                71, 72, 73 -> ">"
                else -> "?"
            }
        }
        Log.println(Log.VERBOSE, "CAS.AI", "$t: $result")
    }

    /**
     * When a pass is in progress, its position is kept and the cpm of the first showable cached
     * agent goes to applyFloor. In both cases run() happens later on the SDK runner, not inside
     * this call.
     */
    internal fun startRequest(controller: MediationAgent) {
        if (unitIndex >= units.size) {
            unitIndex = 0
            if (SdkServices.debugMode) {
                AdLogger.log(Log.VERBOSE, title, "Begin request with priority $priority")
            }
        } else {
            findReadyAgent()?.let { controller.applyFloor(it.cpm) }
        }

        Sdk.scheduleRun(this)
    }

    /**
     * Returns the first cached agent in array order that may be shown now. Any cached agent
     * qualifies when connected; otherwise only one with showWithoutNetwork does. Returns null when
     * none qualifies.
     */
    internal fun findReadyAgent(): MediationAdBase? {
        val isConnected = SdkServices.networkManager.isConnected()
        units.forEach {
            if (it is MediationAdBase) {
                if (it.isAdCached()) {
                    when {
                        isConnected || it.showWithoutNetwork -> return it
                        SdkServices.debugMode -> {
                            Log.println(
                                Log.DEBUG, "CAS.AI",
                                "$title [${(it.networkInfo as NetworkInfo).id}] Ready but show are not " +
                                        "allowed without network connection"
                            )
                        }
                    }
                }
            }
        }
        return null
    }

    override fun onMediationInitialized(wrapper: NetworkAdapter) {
        // run() resumes at the same unit, because the walk returned before advancing unitIndex.
        run()
    }

    override fun run() {
        // A postponed request leaves unitIndex untouched, so a later run() picks up at the same
        // unit.
        if (SdkServices.isRequestPostponed(this)) {
            if (SdkServices.debugMode) {
                AdLogger.logRaw(Log.VERBOSE, title, ": Request was postponed")
            }
            return
        }

        val controller = controller

        while (unitIndex < units.size) {
            val unit = units[unitIndex]

            // Units ranked below the current priority wait for a later, lower-priority pass.
            if ((unit.networkInfo as NetworkInfo).rank < priority) {
                unitIndex++
                continue
            }

            val floor = controller.requestFloor
            // A zero floor turns this check off. With a floor of 1.5, a unit at cpm 1.2 ends the
            // pass here, and no later unit is tried in that pass.
            if (floor > .0 && unit.cpm < floor) {
                if (SdkServices.debugMode) {
                    Log.println(
                        Log.DEBUG, "CAS.AI",
                        "$title [${(unit.networkInfo as NetworkInfo).id}] Skipped with floor $floor"
                    )
                }
                unitIndex = units.size
                break
            }

            val adapter = SdkServices.registry[(unit.networkInfo as NetworkInfo).net]

            // Computed before any error is written, so a unit that already carries an error is not
            // reported again.
            val updateUI = unit.error.isEmpty()

            if (adapter != null) {
                if (!adapter.isInitialized) {
                    val error = adapter.errorMessage
                    if (error != null) {
                        unit.error = error
                        if (updateUI) {
                            controller.notifyUnitReady(
                                unit,
                                2
                            )
                        }
                    } else {
                        unit.error = "Initializing"
                        // The walk returns with unitIndex unchanged. onMediationInitialized, the
                        // listener passed here, reruns it from this unit.
                        adapter.initialize(this)
                        if (updateUI) {
                            controller.notifyUnitReady(
                                unit,
                                2
                            )
                        }
                        return
                    }
                    unitIndex++
                    continue
                }

                // Only status 1 triggers agent creation.
                if (unit.statusCode == 1) {
                    createAgent(unitIndex, adapter)
                }

                val agent = units[unitIndex] as? MediationAdBase
                if (agent != null) {
                    // An agent in status 2 halts the walk at this unit without advancing.
                    if (agent.statusCode == 2) {
                        return
                    }
                }

                if (agent?.isRequestAllowed() == true) {
                    try {
                        // A visible agent is skipped with an error, and so is one whose network
                        // already has another agent loading.
                        if (agent.contentListener != null) {
                            agent.error = "Agent still visible"
                        } else {
                            agent.loadListener = this
                            if (agent.isAdCached()) {
                                // A cached agent reports success at once instead of loading again.
                                // The finally block still notifies the controller before run()
                                // returns.
                                agent.onRequestSuccess()
                                return
                            }
                            val networkName = (agent.networkInfo as NetworkInfo).net
                            if (activeAgents[networkName]
                                    .let { it == null || it == agent }
                            ) {
                                // Start load for same network only 1 agent
                                if (SdkServices.debugMode) {
                                    Log.println(
                                        Log.VERBOSE, "CAS.AI",
                                        "$title [${(agent.networkInfo as NetworkInfo).id}] Begin request"
                                    )
                                }
                                // The walk stops here until run() is scheduled again, for example
                                // by onAgentFailed for this tracked agent.
                                activeAgents[networkName] = agent
                                requestTracker.startRequest(agent)

                                return
                            } else {
                                agent.error = "Another is already processed"
                            }
                        }
                    } catch (e: ActivityNotFoundException) {
                        // Exceptions thrown while starting the request are reported through the
                        // agent itself, and the finally block notifies the controller in every
                        // case.
                        agent.onRequestFailed(
                            "Required Activity context",
                            0,
                            5000
                        )
                    } catch (e: Throwable) {
                        agent.onRequestFailed(
                            e.toString(),
                            0,
                            360000
                        )
                    } finally {
                        controller.notifyUnitReady(
                            agent,
                            2
                        )
                    }
                }
            } else {
                unit.error = "Adapter not found"
                unit.statusCode = 52
                if (updateUI) {
                    controller.notifyUnitReady(unit, 2)
                }
            }
            // This is reached for every unit that did not end the walk, including skipped or
            // refused agents.
            unitIndex++
        }
        // Past the last unit, so this pass is over.
        processWaterfall(controller)
    }
}
