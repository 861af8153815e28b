/*
 * Runs one operation of an ads manager, selected by the numeric taskType, either through run or
 * through call, with up to two untyped arguments that each task code casts to what it expects.
 * Code 1 does most of the work. It copies builder metadata, consent and startup settings into the
 * shared SdkServices state, then sets up network watching. Once per session it also sets test and
 * debug flags from system properties. It then picks an ad configuration from test metadata, cache
 * or a default, and either applies it directly or sends a config request. Other codes reset
 * full-screen agents, show content, toggle ad types in the manager's enabledPlacements bitmask,
 * route banner containers to per-size agents, and create, destroy or skip the shared Return to App
 * ad.
 */
package com.velvovik.internal.impl

import com.velvovik.internal.services.AdapterNames
import android.app.Activity
import android.util.Log
import com.velvovik.internal.AdRequestData
import com.velvovik.internal.ConfigRequest
import com.velvovik.internal.content.AdContent
import com.velvovik.internal.content.FullScreenContent
import com.velvovik.internal.mediation.BannerMediationAgent
import com.velvovik.internal.services.ContextService
import com.velvovik.internal.services.NetworkStateManager
import com.velvovik.internal.services.SdkServices
import com.velvovik.internal.services.getCacheKey
import com.velvovik.internal.services.getPreferences
import com.velvovik.internal.services.getSizeKey
import com.velvovik.internal.services.getSystemProperty
import com.velvovik.internal.services.loadCachedConfig
import com.velvovik.internal.services.loadDefaultConfig
import com.velvovik.internal.services.logException
import com.velvovik.internal.services.saveAdaptiveSize
import com.velvovik.internal.services.saveSessionFlags
import com.velvovik.sdk.base.Sdk
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.EventListener
import com.velvovik.internal.lastpagead.ConfigHolder
import org.json.JSONObject
import java.util.concurrent.Callable

/**
 * The expected types of firstArg and secondArg depend on taskType, and a mismatch fails with
 * ClassCastException at the cast inside run.
 */
internal class ManagerTask(
    val manager: AdsManager,
    val taskType: Byte,
    val firstArg: Any?,
    val secondArg: Any?
) : Runnable, Callable<Any?> {

    /**
     * Passes the builder as firstArg and null as secondArg, which suits code 1, the only code that
     * reads a ManagerBuilder from firstArg.
     */
    constructor(manager: AdsManager, taskType: Byte, builder: ManagerBuilder? = null)
            : this(manager, taskType, builder, null)

    /**
     * Returns Unit for every code but acts only for code 15, so submitting any other code as a
     * Callable does nothing.
     */
    override fun call(): Any? {
        // Dispatch the initialization event to every registered listener
        if (taskType.toInt() == 15) {
            val event = manager.createSessionInfo()
            val eventBus = manager.initListeners
            var node = eventBus.head
            while (node != null) {
                // The next node is saved before onEvent runs, so a listener that changes node.next
                // during the callback does not change which nodes this walk visits.
                val next = node.next
                // Each call is guarded on its own, so one throwing listener is only logged and the
                // remaining listeners still get the event.
                try {
                    (node.listener as EventListener).onEvent(event)
                } catch (e: Throwable) {
                    Log.e("CAS", "From event", e)
                }
                node = next
            }
            // Listeners stay registered when the connection failed
            if (event.message != "Connection failed") {
                // Dropping the head unregisters all listeners at once, so each hears a successful
                // or final result only once, while after a connection failure they stay linked for
                // a later dispatch.
                eventBus.head = null
            }
        }
        return Unit
    }

    override fun run() {
        when (taskType.toInt()) {
            // Dispatch the initialization event
            15 -> call()
            // Initialize the manager
            1 -> {
                // This non-null cast means a null builder fails here before any shared state is
                // touched.
                val setupData = firstArg as ManagerBuilder
                val metaData = SdkServices.metaData
                if (setupData.metaData.isNotEmpty()) {
                    // Builder entries overwrite matching keys in the shared metadata map, and keys
                    // already present are never removed.
                    for ((key, value) in setupData.metaData) {
                        metaData[key] = value
                    }
                }
                val current = SdkServices.consent.current
                if (current != null) {
                    // Consent is copied only when a current consent object exists, where a null
                    // consentString leaves the old one but both statuses are always overwritten.
                    setupData.consentInfo?.let { info ->
                        info.consentString?.let { current.consentString = it }
                        current.gdprStatus = info.gdprStatus
                        current.ccpaStatus = info.ccpaStatus
                    }
                }
                setupData.startupSettings?.let { startupSetting ->
                    SdkServices.applyStartupSettings(startupSetting)
                }
                val application = SdkServices.contextService.getApplication()
                // A network manager is created only when the current one reports no state, and a
                // constructor failure is logged so initialization continues with the old one.
                if (SdkServices.networkManager.getState() == null) {
                    try {
                        SdkServices.networkManager = NetworkStateManager(application, Sdk.workHandler)
                    } catch (e: Throwable) {
                        logException(e, "NetworkStateManager: ", e)
                    }
                }

                val sessionFlags = SdkServices.sessionFlags
                // Bit 2 makes this block run once per session, and it is set before the work so
                // later init tasks skip it even if a step below throws; for example flags 0 become
                // 2 and run the block, while flags 6 already hold the bit and skip it.
                if (sessionFlags and 2 != 2) {
                    SdkServices.sessionFlags = sessionFlags or 2
                    val settings = SdkServices.settings
                    settings.deviceId?.let { deviceId ->
                        if (TestSettings.current.testDeviceIds.contains(deviceId)) {
                            Log.w("CAS.AI", "Test ads mode is activated because your device is listed for testing")
                            // OR with 0xc sets bits 4 and 8 on top of the current flags, so flags
                            // 2 become 14.
                            SdkServices.sessionFlags = SdkServices.sessionFlags or 0xc
                        } else {
                            Log.i("CAS.AI", "To get test ads on this device, set " +
                                    "\nCAS.settings.testDeviceIDs = setOf(\"$deviceId\")")
                        }
                    }
                    if (SdkServices.isTestAdMode()) {
                        Log.i("CAS.AI", "Test ads mode is applied to the session")
                    }

                    if (getSystemProperty("debug.clever.ads.solutions.enabled") == "1") {
                        Log.w("CAS.AI", "Force debug mode by System property")
                        SdkServices.sessionFlags = SdkServices.sessionFlags or 0x10
                        SdkServices.debugMode = true
                        // A whitelist disables every other adapter, otherwise the filter lists the disabled ones
                        val extraDisableAdapters = getSystemProperty("debug.clever.ads.solutions.whitelist").let {
                            // With a whitelist, every adapter name not listed ends up disabled, so
                            // all names A, B and C with whitelist "A,C" disable only B, while an
                            // empty value or "." counts as unset and falls through to the filter,
                            // which names adapters to disable directly.
                            if (it.isNullOrEmpty() || it == ".") null else AdapterNames.getAll().toMutableList().apply {
                                removeAll(it.split(','))
                            }
                        } ?: getSystemProperty("debug.clever.ads.solutions.filter").let {
                            if (it.isNullOrEmpty() || it == ".") null else it.split(',')
                        }
                        extraDisableAdapters?.let { list ->
                            val disabledAdapters = SdkServices.disabledAdapters
                            list.forEach { name ->
                                Log.println(Log.WARN, "CAS.AI", "Adapter [$name] disabled by System property")
                                // The map is used as a set of disabled names, so each name is
                                // stored with a null value.
                                disabledAdapters.adapters.put(name, null)
                            }
                        }
                        getSystemProperty("debug.clever.ads.solutions.testsuit").let {
                            if (it.isNullOrEmpty() || it == ".") null else it
                        }?.let { testSuit ->
                            if (testSuit == "cas") {
                                TestSuiteLauncher(manager).apply {
                                    if (d != null)
                                        Sdk.handler.postDelayed(2000, this)
                                }
                            } else {
                                metaData["OpenTestSuit"] = testSuit
                            }
                        }
                    }
                }

                // Load Ad configuration from cache or default config file
                val context = SdkServices.contextService.getApplication().applicationContext
                // A cached config is preferred over the default one for the same key, and both can
                // be missing, leaving cachedConfig null for the branches below.
                val cacheKey = manager.getCacheKey()
                val cachedConfig = context.loadCachedConfig(cacheKey)
                        ?: context.loadDefaultConfig(cacheKey)

                if (SdkServices.isTestAdMode()) {
                    if (SdkServices.debugMode) {
                        Log.println(Log.DEBUG, "CAS.AI", "Initialization [DEMO] Ad configuration applied for Test only")
                    }
                    // A metadata value that is not a String makes the cast throw, which is logged
                    // and treated as no test data.
                    val mediationData = try {
                        SdkServices.metaData["testMediationData"] as String?
                    } catch (e: Throwable) {
                        logException(e, "Get CAS Metadata: ", e)
                        null
                    }
                    // Missing or empty test data yields a config built from an empty JSON object.
                    val testConfig = mediationData.takeIf { !it.isNullOrEmpty() }
                        ?.let { AdRequestData(JSONObject(it)) }
                        ?: AdRequestData(JSONObject())
                    if (testConfig.admobAppId == null) {
                        testConfig.admobAppId = "ca-app-pub-0000000000000000~0000000000"
                    }
                    manager.remoteSettings = testConfig
                    // remoteSettings holds the same object that merge then updates, so the manager
                    // sees the merged values.
                    if (cachedConfig != null) testConfig.merge(cachedConfig)
                    if (manager.configHolder == null) {
                        manager.configHolder = ConfigHolder()
                    }
                    // A manager id without a dot applies the config locally and returns before any
                    // network request, while ids with a dot fall through to the request below.
                    if (!manager.appId.contains('.')) {
                        manager.applyRemoteConfig(null, null)
                        return
                        // Do Not send a Remote Config request
                        // for Test CAS Manager ID
                    }
                } else if (cachedConfig != null) {
                    manager.remoteSettings = cachedConfig
                    // A cached config marked remoteLoaded is applied and ends the task, while an
                    // unmarked one stays as remoteSettings while a fresh request is sent.
                    if (cachedConfig.remoteLoaded) {
                        if (SdkServices.debugMode) {
                            Log.println(Log.DEBUG, "CAS.AI", "Initialization: remote configuration applied from cache")
                        }
                        manager.applyRemoteConfig(cachedConfig, null)
                        return
                    }
                } else {
                    manager.remoteSettings = AdRequestData(JSONObject())
                }

                // Any failure creating or running the request applies cachedConfig, which may be
                // null, with the "Verification failed" message.
                try {
                    val configRequest = ConfigRequest(context, manager)
                    try {
                        // If building the request body throws, the connection's request, when one
                        // exists, is switched to a GET of
                        // serverUrl?platform=0&bundle=<id>&hash=<hash of id>.
                        configRequest.send(context, manager.appId, manager.enabledPlacements) // First request body
                    } catch (e: Throwable) {
                        Log.e("CAS.AI", "Initialization. Invalid request body, try create GET request: " + e.javaClass.name, e)
                        val managerId = manager.appId
                        configRequest.connection.request?.let { request ->
                            request.url(ConfigRequest.serverUrl + "?platform=0&bundle=" + managerId +
                                    "&hash=" + ConfigRequest.hash(managerId))
                            request.method("GET", null)
                        }
                    }
                    // Sends whichever request was prepared, either the POST body or the GET
                    // fallback.
                    configRequest.run()
                } catch (e: Throwable) {
                    logException(e, "Initialization. Invalid request body: ", e)
                    manager.applyRemoteConfig(cachedConfig, "Verification failed")
                }
            }
            // Reload interstitial ads
            2 -> {
                val agent = manager.interstitialManager
                // State 4 is kept as it is, while any other state is reset to 0 before the queue
                // is cleaned.
                if (agent.state != 4) {
                    agent.state = 0
                }
                agent.cleanQueue()
            }
            // Reload rewarded ads
            3 -> {
                val agent = manager.rewardedManager
                if (agent.state != 4) {
                    agent.state = 0
                }
                agent.cleanQueue()
            }
            // Show full screen content
            4 -> {
                val presentable = firstArg as FullScreenContent
                // A null secondArg passes a null activity on to show.
                presentable.show(secondArg as Activity?)
            }
            // Enable or disable an ad type
            7 -> {
                val type = firstArg as AdType
                val enable = secondArg as Boolean
                val flag = type.getFlag()
                if (enable) {
                    // Enabling ORs the flag in and saves the mask, so mask 3 plus flag 4 becomes
                    // 7, while disabling clears the bit (mask 7 without flag 2 becomes 5) and is
                    // not saved.
                    manager.enabledPlacements = manager.enabledPlacements or flag
                    val preferences = SdkServices.contextService.getApplication().getPreferences()
                    saveSessionFlags(preferences, manager.enabledPlacements)

                    // Flag 1 cleans the queue of every banner placement, flags 2 and 4 refresh the
                    // interstitial and rewarded queues, and any other flag only changes the mask.
                    when (flag) {
                        1 -> manager.placements.values.forEach { it.cleanQueue() }
                        2 -> manager.interstitialManager.refreshQueue()
                        4 -> manager.rewardedManager.refreshQueue()
                    }
                } else {
                    manager.enabledPlacements = manager.enabledPlacements and flag.inv()
                }
            }
            // Load banner content into the container
            11 -> {
                val container = firstArg as AdContainer
                val content = secondArg as? AdContent

                // Each container size has one agent, and a size seen before reuses its agent.
                val agent = manager.placements[container.size]
                if (agent != null) {
                    agent.enqueue(container, content)
                } else {
                    // Without adaptive banners the agent takes the configured banner floors
                    // instead of the configured sizes.
                    val sizeList = if (manager.adaptiveBanner) manager.remoteSettings.sizes else manager.remoteSettings.bannerEcpm
                    val newAgent = BannerMediationAgent(AdType.Banner, manager.remoteSettings, sizeList, container.size)
                    newAgent.manager = manager

                    if (manager.adaptiveBanner) {
                        val preferences = SdkServices.contextService.getApplication().getPreferences()
                        // The adaptive size is saved only when the agent for this size is first
                        // created.
                        saveAdaptiveSize(preferences, getSizeKey(container.size))
                    }
                    // The agent is stored before enqueue so later banner tasks for the same size
                    // reuse it.
                    manager.placements[container.size] = newAgent

                    newAgent.enqueue(container, content)
                }
            }
            // Create the Return to App ad
            16 -> {
                // Replaces any existing Return to App service, whichever manager owned it.
                SdkServices.returnToApp = ContextService(manager, firstArg as AdCallback)
            }
            // Destroy the Return to App ad owned by this manager
            17 -> {
                if (SdkServices.returnToApp != null) {
                    val contextService = SdkServices.returnToApp
                    val owner = if (contextService != null) {
                        // The owner is null when the reference or its target is gone.
                        contextService.managerRef.reference?.get() as AdsManager?
                    } else {
                        null
                    }
                    // The shared ad is cleared only when it has no live owner or belongs to this
                    // manager, so another live manager's ad stays.
                    if (owner == null || owner == manager) {
                        if (SdkServices.debugMode) Log.d("CAS.AI", "Destroy Return to App Ad")
                        SdkServices.returnToApp = null
                    }
                }
            }
            // Skip the next Return to App ad
            18 -> {
                val contextService = SdkServices.returnToApp
                if (contextService != null) {
                    // Without an existing Return to App service this code does nothing.
                    contextService.skipNext = true
                    if (SdkServices.debugMode) Log.d("CAS.AI", "The next 'Return to App' ad will be skip")
                }
            }
            // Code 19 hands teardown to the manager, and this branch leaves the shared Return to
            // App ad alone, since code 17 handles that.
            19 -> manager.destroy()
            // Complete the initialization on the worker thread
            20 -> manager.completeInitialization()
        }
    }
}
