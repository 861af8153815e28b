package com.velvovik.internal.services

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import com.velvovik.internal.consent.ConsentManager
import com.velvovik.internal.impl.AdsManager
import com.velvovik.internal.impl.TestSettings
import com.velvovik.mediation.ContextService
import com.velvovik.mediation.PrivacySettings
import com.velvovik.sdk.base.Sdk
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The SDK's shared state: the application and its activities, the network state, privacy and
 * consent, analytics, adapters, impression counters and the managers built in this process.
 */
internal object SdkServices {

    @Volatile
    var debugMode = false

    /** Bit 1: avoid the Android 8 ANR workaround is disallowed. */
    var flags = 0

    /** Bit 2: once-per-session setup done; bits 4 and 8: test ads; bit 0x10: debug forced. */
    @Volatile
    var sessionFlags = 0

    /** 0 not started, 1 services ready. */
    var initState = 0

    /** Seconds between config requests, from the remote configuration. */
    var requestInterval = 0

    val metaData: MutableMap<String, Any?> = HashMap()
    /**
     * Weak references, so a manager no one else holds can be collected; an entry may point to a
     * cleared reference.
     */
    val managers: MutableMap<String, WeakReference<AdsManager>> = HashMap()

    @Volatile
    var returnToApp: com.velvovik.internal.services.ContextService? = null

    /**
     * This is the mediation ContextService from the import, not the Return to App class of this
     * package that returnToApp holds.
     */
    val contextService = ContextService()

    /**
     * Without a context this reports online and connection type 0 until it is replaced.
     */
    var networkManager = NetworkStateManager(null, null)

    val targeting = TargetingInfo()

    val settings = DeviceSettings()
    val privacy = PrivacySettings()
    val consent = ConsentManager()

    val analytics = AnalyticsService()
    val platform = PlatformService()
    val adConfig = AdConfig()

    val registry = AdapterRegistry()
    val disabledAdapters = DisabledAdapters

    @Volatile
    var impressionDepth = 0
    /** Revenue of all impressions in millionths of a dollar. */
    @Volatile
    var impressionRevenue = 0L
    @Volatile
    var impressionRevenueBundle = 0L
    /**
     * The same counter as impressionRevenue.
     */
    val lifetimeRevenue: Long
        get() = impressionRevenue

    /**
     * Always six decimals with a dot, whatever the device locale, e.g. 0.0015 gives "0.001500".
     */
    val priceFormat = DecimalFormat("0.000000", DecimalFormatSymbols(Locale.US))

    var userID = ""

    private val postponed = ArrayList<Runnable>()
    private val waitingActivity = ArrayList<Runnable>()
    private var firstStart = 0L

    /**
     * Binds the services to the application once, reads the stored counters and privacy values
     * and runs what waited for it. A later call only updates the current activity.
     */
    @Synchronized
    fun initialize(context: Context) {
        (context as? Activity)?.let { contextService.activityRef = WeakReference(it) }
        val application = context.applicationContext as Application
        // A repeat call for the same application stops here, after the activity above was updated.
        // A different application object registers the callbacks again and rereads the stored
        // values.
        if (initState == 1 && contextService.application === application) return
        contextService.application = application
        application.registerActivityLifecycleCallbacks(contextService)
        val prefs = application.getPreferences()
        impressionDepth = prefs.getInt("prefs_impression_depth", 0)
        impressionRevenue = prefs.getLong("prefs_impression_revenue", 0L)
        impressionRevenueBundle = prefs.getLong("impression_revenue_bundle", 0L)
        settings.gdprConsent = prefs.getInt("privacy_gdpr", 0)
        settings.ccpaConsent = prefs.getInt("privacy_ccpa", 0)
        firstStart = prefs.getLong("first_start", 0L)
        // Written once and kept across launches; getBannerDelay counts the trial from this time.
        if (firstStart == 0L) {
            firstStart = System.currentTimeMillis()
            prefs.edit().putLong("first_start", firstStart).apply()
        }
        settings.deviceId = try {
            Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Throwable) {
            null
        }
        // Set under the same lock as isRequestPostponed, so no task can be kept after the list is
        // emptied below.
        initState = 1
        // Tasks are posted to the worker thread, not run here, so none of them runs under this
        // lock.
        val tasks = ArrayList(postponed)
        postponed.clear()
        tasks.forEach { Sdk.post(it) }
    }

    fun isReady(): Boolean = initState == 1

    /** Keeps the task until the services are ready; true when it was kept. */
    @Synchronized
    fun isRequestPostponed(task: Runnable): Boolean {
        if (isReady()) return false
        // The same task object is kept only once, however often it is offered.
        if (!postponed.contains(task)) postponed.add(task)
        return true
    }

    /** Runs the task on the worker thread unless the caller is already there. */
    fun dispatchIfNeeded(task: Runnable): Boolean {
        // False tells the caller it is already on the worker thread and should run the task
        // itself.
        if (Looper.myLooper() == Sdk.workHandler.looper) return false
        Sdk.post(task)
        return true
    }

    /** Keeps the task until an activity resumes; false when no activity can be awaited. */
    @Synchronized
    fun runOnActivity(task: Runnable): Boolean {
        // Before initialize no lifecycle callbacks are registered, so no resume would ever come to
        // run the task.
        if (contextService.application == null) return false
        waitingActivity.add(task)
        return true
    }

    @Synchronized
    fun onActivityResumed() {
        // Each waiting task is posted once; a task added later waits for the next resume.
        val tasks = ArrayList(waitingActivity)
        waitingActivity.clear()
        tasks.forEach { Sdk.post(it) }
    }

    fun applyStartupSettings(context: Context) {
        initialize(context)
    }

    /**
     * 0xc covers bits 4 and 8; either one alone turns test ads on.
     */
    fun isTestAdMode(): Boolean = sessionFlags and 0xc != 0

    /** Integration mode presents a test ad when no network has one ready. */
    fun isIntegrationMode(): Boolean = isTestAdMode()

    fun isAppPaused(): Boolean = contextService.isPaused

    /** Milliseconds left of the ad-free trial after the first start. */
    fun getBannerDelay(): Int {
        val trial = TestSettings.settings.trialAdFreeInterval
        // No trial, or no known first start, gives no delay.
        if (trial <= 0 || firstStart == 0L) return 0
        // Example: a 3600 s trial that started 1000 s ago leaves 3,600,000 - 1,000,000 = 2,600,000
        // ms.
        val left = firstStart + trial * 1000L - System.currentTimeMillis()
        return if (left > 0) left.toInt() else 0
    }
}

/** Device values and the consent results stored for the privacy settings. */
internal class DeviceSettings {
    var deviceId: String? = null
    var gdprApplies: Boolean? = null
    var hasStoredConsent = false
    /**
     * Reads and writes go straight to SdkServices.privacy; nothing is stored in this class.
     */
    var gdprConsent: Int
        get() = SdkServices.privacy.userConsent
        set(value) { SdkServices.privacy.userConsent = value }
    var ccpaConsent: Int
        get() = SdkServices.privacy.ccpaStatus
        set(value) { SdkServices.privacy.ccpaStatus = value }
    val taggedAudience: Int
        get() = SdkServices.privacy.audience
}

/** Price multiplier of the remote configuration. */
internal class AdConfig {
    var flags = 0
    var priceMultiplier = 1.0f
}

/** The platform reporter's mode and sampling from the remote configuration. */
internal class PlatformService {
    var mode = 4
    var samplingRatio = 1f
    var reporter: Reporter? = null

    class Reporter(var endpoint: String)

    fun refresh() {
        if (SdkServices.debugMode) android.util.Log.d("CAS.AI", "Platform mode $mode sampling $samplingRatio")
    }
}

/** Remembers the analytics events and impressions and passes them to the configured reporters. */
internal class AnalyticsService {
    var flags = 0
    var adjustReporter: ImpressionReporter? = null
    /**
     * Nothing in this class removes entries, so the list keeps every event of the process.
     */
    val events = ArrayList<Pair<String, Bundle>>()

    fun interface ImpressionReporter {
        fun onImpression(network: String, format: String, unitId: String, creativeId: String?, precision: Int, revenue: Double)
    }

    /**
     * Synchronized because events is a plain list.
     */
    @Synchronized
    fun sendEvent(bundle: Bundle, name: String) {
        events.add(Pair(name, bundle))
        if (SdkServices.debugMode) android.util.Log.d("CAS.AI", "Event $name: $bundle")
    }

    fun trackImpression(network: String, format: String, unitId: String, revenue: Double) {
        sendEvent(Bundle().apply {
            putString("ad_platform", network)
            putString("ad_format", format)
            putString("ad_unit", unitId)
            // The revenue goes in unchanged under "value".
            putDouble("value", revenue)
        }, "ad_impression")
    }
}
