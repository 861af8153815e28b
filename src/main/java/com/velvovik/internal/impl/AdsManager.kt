/*
 * Manages one ad application id: it registers itself with SdkServices, applies remote
 * configuration to targeting, settings, privacy and consent state, and then finishes
 * initialization by tuning network floors, starting early adapters and rebuilding its banner,
 * interstitial and rewarded agents. The expected order is applyRemoteConfig first, which always
 * ends in completeInitialization unless the config string repeats or reports a failed connection.
 * remoteSettings is the shared state: the agents are first built with the empty initial settings
 * and are replaced by completeInitialization with versions bound to the applied settings.
 * Interstitial requests are turned into tasks posted through Sdk, and destroy undoes the
 * registration and releases every agent.
 */
package com.velvovik.internal.impl

import com.velvovik.internal.services.DisabledAdapters
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.EventData
import com.cleversolutions.ads.MediationManager
import android.app.Activity
import android.util.Log
import com.velvovik.internal.AdRequestData
import com.velvovik.internal.content.FullScreenContent
import com.velvovik.internal.mediation.BannerMediationAgent
import com.velvovik.internal.mediation.MediationAgent
import com.velvovik.internal.services.SdkServices
import com.velvovik.internal.services.ServiceHelper
import com.velvovik.sdk.base.EventBus
import com.velvovik.sdk.base.Sdk
import java.lang.ref.WeakReference
import java.util.Locale
import app.tasks2.DispatchRunnable as ServiceRunnable
import kotlin.math.max
import com.cleversolutions.ads.EventListener as InitializationListener
import org.json.JSONObject
import com.velvovik.internal.lastpagead.ConfigHolder
import com.velvovik.internal.consent.ConsentFlowStarter
import app.tasks.AdLogger.Companion.getRetryDelay as retryDelay

/**
 * Mediation manager for one app id, created from a ManagerBuilder that supplies the id, the
 * enabled format mask and an optional initialization listener.
 */
internal class AdsManager(builder: ManagerBuilder) : MediationManager {

    @Volatile
    var initialized = false
    /**
     * Starts as settings parsed from an empty JSON object, and applyRemoteConfig replaces it or
     * merges into it.
     */
    var remoteSettings = AdRequestData(JSONObject())
    /**
     * Last raw config string applied; applyRemoteConfig compares against it to skip repeats, and
     * createSessionInfo passes it to EventData.
     */
    var remoteConfig: String? = null
    var requestSender: ConfigHolder? = null
    val initListeners = EventBus<InitializationListener>()

    val loadCallbacks = EventBus<Any>()

    override val appId: String = builder.managerId

    /**
     * Bit mask of enabled formats, tested by isFormatEnabled and, for interstitials, by
     * requestInterstitial.
     */
    var enabledPlacements = builder.adTypes
    var placements = HashMap<AdSize, BannerMediationAgent>()

    /** The house ad's content for banners; set with the LastPage entry of the configuration. */
    var configHolder: ConfigHolder? = null
    var adaptiveBanner = false

    /**
     * Both full-screen agents begin with the initial settings and an empty floor array;
     * completeInitialization swaps them for agents returned by withFloors.
     */
    var interstitialManager = MediationAgent(AdType.Interstitial, remoteSettings, FloatArray(0), null)
    var rewardedManager = MediationAgent(AdType.Rewarded, remoteSettings, FloatArray(0), null)

    /**
     * Every manager built is reachable through the SdkServices.managers registry and TestSettings
     * before any remote configuration is applied.
     */
    init {
        builder.initListener?.also {
            initListeners.add(it)
        }
        interstitialManager.manager = this
        rewardedManager.manager = this
        TestSettings.manager = this
        // Held by weak reference, so the registry alone does not keep a discarded manager in
        // memory.
        SdkServices.managers[appId] = WeakReference(this)
        Sdk.post(ManagerTask(this, 1, builder, 4))
    }

    /**
     * A format counts as enabled only if every bit of its flag is set: with a mask of 0b011, a
     * flag of 0b010 gives true and a flag of 0b100 gives false.
     */
    override fun isFormatEnabled(type: AdType): Boolean {
        val flag = type.toFlag()
        return (enabledPlacements and flag) == flag
    }

    /**
     * When SdkServices.dispatchIfNeeded accepts a task for this manager, the method returns at
     * once and the work is left to that task.
     */
    fun completeInitialization() {
        if (SdkServices.dispatchIfNeeded(ManagerTask(this, 20, null, null))) {
            return
        }
        if (SdkServices.isTestAdMode()) {
            Log.println(Log.ERROR, "CAS.AI", "Initialization [3.9.9] " +
                    "complete in TEST AD MODE for enabled placements: " + enabledPlacements.toString(2) +
                    "\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!\nMake sure you replace these test ad mode to FALSE before publishing your app.\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!")
        } else {
            Log.println(Log.DEBUG, "CAS.AI", "Initialization [3.9.9] " +
                    "complete with id: $appId for enabled placements: " +
                    "${enabledPlacements.toString(2)} in ${remoteSettings.countryCode}")
        }
        // A local copy pins one settings object for the whole pass, even though applyRemoteConfig
        // may reassign the property.
        val remoteSettings = remoteSettings
        remoteSettings.applied = true
        // A LastPage entry in the configuration enables the house ad for every format.
        remoteSettings.networks.firstOrNull { it.net == "LastPage" }?.let {
            requestSender = ConfigHolder(it)
            configHolder = requestSender
        }

        // Apply global values for all networks from remote config
        val allNetworks = SdkServices.registry
        remoteSettings.networks.forEachIndexed { index, network ->
            allNetworks[network.net]?.also {
                // Indices 0, 1 and 2 select the banner, interstitial and rewarded eCPM arrays, and
                // each array is indexed by the network's position in the configured list.
                for (type in 0 until 3) {
                    val ecpm = when (type) {
                        0 -> remoteSettings.bannerEcpm
                        1 -> remoteSettings.interstitialEcpm
                        2 -> remoteSettings.rewardedEcpm
                        else -> null
                    }
                    // A floor can only rise: a configured 0.8 against a current 1.0 keeps 1.0, and
                    // a network whose index is past the end of the array keeps its value.
                    if (ecpm != null && index < ecpm.size) {
                        it.adTypeECPM[type] = max(ecpm[index], it.adTypeECPM[type])
                    }
                }
                DisabledAdapters.configure(network, remoteSettings, it)
            }
        }
        // Initialize adapters that require early initialization
        allNetworks.mappings.forEach {
            it.value?.also { adapter ->
                if (adapter.isEarlyInit) {
                    adapter.initialize()
                }
            }
        }

        initialized = true

        // transferQueue returns the agent to keep, so the map is rebuilt rather than modified while
        // it is being iterated.
        val m = HashMap<AdSize, BannerMediationAgent>(placements.size)
        var activeNetworks = 0
        placements.forEach {
            // The size flags of every existing placement are combined with OR and saved to
            // preferences only when at least one placement exists.
            activeNetworks = activeNetworks or ServiceHelper.getSizeFlag(it.key)
            m[it.key] = it.value.transferQueue(remoteSettings, remoteSettings.bannerEcpm)
        }
        placements = m
        if (activeNetworks != 0) {
            ServiceHelper.saveBannerSizes(
                    ServiceHelper.getPreferences(SdkServices.contextService.getContext()), activeNetworks)
        }
        // withFloors returns the agent to keep, so the field is reassigned and not changed in
        // place.
        interstitialManager = interstitialManager.withFloors(remoteSettings, remoteSettings.interstitialEcpm)
        rewardedManager = rewardedManager.withFloors(remoteSettings, remoteSettings.rewardedEcpm)

        // Clear per-network settings
        remoteSettings.networks.forEach { it.cachedSettings = null }

        // The listener task is posted only when at least one initialization listener is
        // registered.
        if (initListeners.head != null) {
            Sdk.postDelayed(0L, ManagerTask(this, 15, null, 6))
        }
    }

    override fun showInterstitial(activity: Activity?) {
        requestInterstitial(0, activity, null)
    }

    /**
     * attempts is passed unchanged to the FullScreenContent that the posted task carries.
     */
    fun requestInterstitial(attempts: Int,
                            activity: Activity?,
                            callback: AdCallback?) {
        // The interstitial check reads bit value 2 of the mask directly and does not go through
        // isFormatEnabled.
        if ((enabledPlacements and 2) == 2) {
            // A positive delay fails the request at once with error 2001 and nothing is posted;
            // the debug log divides it by 1000 to print seconds.
            val delay = retryDelay()
            if (delay > 0) {
                if (SdkServices.debugMode) {
                    Log.d("CAS.AI", "Interstitial ad will be available in ${delay / 1000} seconds")
                }
                callback?.onAdFailedToLoad(ServiceHelper.createError(2001))
                return
            }
            val content = FullScreenContent(interstitialManager, callback)
            content.attempts = attempts
            Sdk.post(ManagerTask(this, 4, content, activity))
        } else {
            // With interstitials disabled the callback, if any, gets error 1002 and nothing is
            // scheduled.
            callback?.onAdFailedToLoad(ServiceHelper.createError(1002))
        }
    }

    fun applyRemoteConfig(newConfig: AdRequestData?, config: String?) {
        // Only a non-null string equal to the previous one is skipped; a null config is always
        // processed.
        if (config != null && config == remoteConfig) {
            return
        }
        remoteConfig = config
        if (newConfig != null) {
            if (SdkServices.debugMode) {
                Log.println(Log.DEBUG, "CAS.AI", "Initialization: apply new remote configuration")
            }
            if (SdkServices.isTestAdMode()) {
                remoteSettings.merge(newConfig)
            } else {
                // In test ad mode the new values are merged into the existing settings object;
                // otherwise the object is replaced.
                remoteSettings = newConfig
            }
        } else if (config == "Connection failed") {
            if (initListeners.head != null) {
                Sdk.postDelayed(0L, ManagerTask(this, 15, null, 6))
            }
            return
        }
        val request = remoteSettings
        val rqInterval = request.requestInterval
        if (rqInterval > 0) {
            SdkServices.requestInterval = rqInterval
        }
        with(SdkServices.targeting) {
            val ip = request.ipAddress
            if (ip != null) {
                if (ip.contains(':')) ipv6 = ip
                else ipv4 = ip
            }
            val cur = request.countryIso3
            if (cur != null) {
                countryIso3 = cur
            } else {
                val cc2 = request.countryCode
                if (cc2 != null && cc2.isNotEmpty()) {
                    countryIso3 = try {
                        // A two-letter code becomes its three-letter form, such as "DE" to "DEU";
                        // a code the JDK cannot map throws, is logged, and leaves countryIso3
                        // null.
                        Locale("en", cc2).isO3Country
                    } catch (t: Throwable) {
                        ServiceHelper.logError(t, "Convert Country ISO code 2 to 3: ", t)
                        null
                    }
                }
            }
            request.region?.also {
                region = it
            }
            request.city?.also {
                city = it
            }
            request.tags?.also {
                // Tags, categories and segments are added to existing sets and never cleared here,
                // so values build up across configs.
                if (tags == null) tags = java.util.HashSet()
                tags?.addAll(it)
            }
            request.categories?.also {
                if (categories == null) categories = java.util.HashSet()
                categories?.addAll(it)
            }
            request.segments?.also {
                if (segments == null) segments = java.util.HashSet()
                segments?.addAll(it)
            }
            // A background runnable is queued on Sdk.executor only while neither an IPv4 nor an
            // IPv6 address is known.
            if (ipv4 == null && ipv6 == null) {
                try {
                    Sdk.executor.execute(ServiceRunnable(this, 8))
                } catch (t: Throwable) {
                    ServiceHelper.logError(t, "Call public API to find global IP: ", t)
                }
            }
        }
        val initializationStartTime = TestSettings.settings as AdsSettingsImpl

        SdkServices.contextService.application?.also { app ->
            try {
                val pref = app.getSharedPreferences("com.cleversolutions.ads.file", 0)
                val editor = pref.edit()

                // A value of -1 or lower leaves the matching setting as it is.
                request.bannerRefreshInterval.takeIf { it > -1 }?.also {
                    initializationStartTime.bannerRefreshInterval = it
                    if (SdkServices.debugMode) Log.println(Log.DEBUG, "CAS.AI",
                            "AdsSettings [Remote Settings] Banner Ads refresh interval changed to ${request.bannerRefreshInterval} sec")
                }
                request.interstitialInterval.takeIf { it > -1 }?.also {
                    initializationStartTime.interstitialInterval = it
                    if (SdkServices.debugMode) Log.println(Log.DEBUG, "CAS.AI",
                            "AdsSettings [Remote Settings] Interstitial Ads interval changed to ${request.interstitialInterval} sec")
                }
                request.trialAdFreeInterval.takeIf { it > -1 }?.also {
                    initializationStartTime.trialAdFreeInterval = it
                    if (SdkServices.debugMode) Log.println(Log.DEBUG, "CAS.AI",
                            "AdsSettings [Remote Settings] Trial Ad Free interval changed to ${request.trialAdFreeInterval} sec")
                }
                // A load mode already set is saved to preferences; otherwise the value saved
                // earlier is read back, defaulting to -1.
                initializationStartTime.loadingMode.takeIf { it > -1 }?.also {
                    editor.putInt("pref_load_mode", it)
                } ?: run {
                    initializationStartTime.loadingMode = pref.getInt("pref_load_mode", -1)
                }
                editor.apply()
            } catch (t: Throwable) {
                ServiceHelper.logError(t, "Edit CAS Prefs failed: ", t)
            }
        }

        val platformService = SdkServices.platform
        // The platform mode is taken from the server only while it still equals 4, and test ad
        // mode then adds bit 8: a server value of 1 becomes 9.
        if (platformService.mode == 4) {
            platformService.mode = request.platformMode
            if (SdkServices.isTestAdMode()) platformService.mode =
                    platformService.mode or 8
        }
        // Percentages from 0 to 100 map to a ratio of 1 minus the fraction, so 25 gives 0.75;
        // values outside that range are ignored.
        request.samplingPercent.takeIf { it >= 0 && it < 101 }?.also {
            platformService.samplingRatio = 1f - it / 100f
        }
        request.reportEndpoint?.also {
            platformService.reporter?.endpoint = it
        }
        platformService.refresh()
        val policy = SdkServices.privacy
        request.privacyPolicy?.also {
            if (SdkServices.debugMode) {
                Log.d("CAS.AI", "Server apply privacy policy: $it")
            }
            policy.privacyPolicy = it
        }
        val gdpr = request.privacyFlags
        // Bit 1 carries a GDPR answer and bit 2 its value, so flags of 3 give consent 1 and flags
        // of 1 give 2; bits 4 and 8 do the same for CCPA. Each applies only while the current
        // status is still 0.
        if (policy.userConsent == 0 && (gdpr and 1) == 1) {
            policy.userConsent = if ((gdpr and 2) == 2) 1 else 2
        }
        if (policy.ccpaStatus == 0 && (gdpr and 4) == 4) {
            policy.ccpaStatus = if ((gdpr and 8) == 8) 1 else 2
        }

        val consentFlow = SdkServices.consent
        request.consentFlowMode.takeIf { it > -1 }?.also {
            consentFlow.mode = it
        }
        consentFlow.pendingRequest?.also {
            // The pending request is cleared before it is handled, so it is acted on only once.
            consentFlow.pendingRequest = null
            if (it.showIfRequired) {
                // In mode 0 no dialog is shown: the status is set to 5 or 4 depending on
                // requiresConsent and reported straight away.
                if (consentFlow.mode == 0) {
                    consentFlow.status = if (policy.requiresConsent()) 5 else 4
                    consentFlow.onStatusChanged(consentFlow.status)
                } else {
                    if (SdkServices.isTestAdMode()) {
                        it.forceTesting = true
                    }
                    if (SdkServices.debugMode) {
                        Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Presented automatically")
                    }
                    consentFlow.isShowing = true
                    Sdk.workHandler.schedule(0, ConsentFlowStarter(12, consentFlow, it))
                }
            }
        }
        // Initialization completes only after every remote value above has been applied.
        completeInitialization()
    }

    /** Unregisters the manager and releases its agents. */
    fun destroy() {
        // The flag is cleared before the agents are released.
        initialized = false
        SdkServices.managers.remove(appId)
        // TestSettings is cleared only if it still points to this manager, so a manager that
        // replaced it stays registered.
        if (TestSettings.manager == this) TestSettings.manager = null
        interstitialManager.release()
        rewardedManager.release()
        placements.values.forEach { it.release() }
        placements.clear()
    }

    fun createSessionInfo(): EventData {
        val policy = SdkServices.privacy
        if (policy.userConsent != 1 && SdkServices.consent.status == 3 && policy.privacyPolicy != "ccpa") {
            policy.requiresConsent()
        }
        return EventData(remoteConfig, this)
    }
}
