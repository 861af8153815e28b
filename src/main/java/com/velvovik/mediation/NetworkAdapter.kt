/*
 * Serves as the base class for one ad network adapter: it tracks that network's initialization
 * state, notifies listeners when initialization finishes and creates the network's ad objects. A
 * caller starts with initialize(), which registers the listener, validates, moves state from 1 to
 * 2 and calls runInitialization(). runInitialization() calls the subclass's initMain(). Completion
 * arrives through onInitialized(), the timeout or a caught failure, and each of these ends in
 * notifyMediationInitialized(). Adapters share SdkServices.registry.lockedNetworks, so a locked
 * network is parked in state 71 until unlockInitializeNetwork() runs it again. The ad factory
 * methods here return null or throw NotImplementedError unless a subclass overrides them.
 */
package com.velvovik.mediation

import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.AdSettings
import com.cleversolutions.ads.AdSize
import com.velvovik.internal.impl.TestSettings
import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log
import app.callbacks.CallbackRunnable
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.internal.services.SdkServices
import com.velvovik.internal.services.ServiceHelper
import com.velvovik.mediation.bidding.BiddingAgent
import com.velvovik.sdk.base.Sdk
import org.json.JSONException
import kotlin.reflect.KClass

abstract class NetworkAdapter(val net: String) {

    /**
     * Stays null until the first listener is registered. initialize() adds each listener at most
     * once. A caught init failure sets it back to null, but success does not clear it.
     */
    @JvmField
    var mediationListeners: ArrayList<MediationInitListener>? = null
    var appID: String = ""

    // 0 - initialized
    // 1 - not initialized
    // 2 - started initialize
    // 40 - canceled by time out
    // 52 - initialization failed
    // 71 - locked by another network
    internal var state = 1

    internal var errorMessage: String? = null

    internal val adTypeECPM = FloatArray(3)

    @get:Throws(IllegalAccessException::class, NoSuchFieldException::class)
    abstract val versionAndVerify: String

    abstract val requiredVersion: String

    open val verifyError: String? get() = null

    open fun getIntegrationError(context: Context): String? { return null }

    /**
     * A null or empty verifyError passes, and an exception thrown while reading it fails with the
     * exception text. On failure the state becomes 52, so initialize() falls through and calls its
     * listener at once.
     */
    internal fun validateBeforeInit(): Boolean {
        var errorMessage: String
        try {
            errorMessage = verifyError.orEmpty()
        } catch (e: Throwable) {
            errorMessage = e.toString()
        }
        if (errorMessage.isNotEmpty()) {
            Log.println(Log.ERROR, "CAS.AI", "Initialization [$net] Verification failed: $errorMessage")
            state = 52
            this.errorMessage = errorMessage
            return false
        }
        return true
    }

    open fun supportBidding(): Int {
        return 1031
    }

    @Throws(JSONException::class)
    open fun initBidding(format: Int, info: MediationInfo, size: AdSize?): BiddingAgent? {
        return null
    }

    open fun connectToOwnMediation(unit: BiddingAgent) {}

    /**
     * Returns version name only string.
     */
    open val adapterVersion: String get() = ""

    @Deprecated("")
    fun getRemoteField(type: Int, size: AdSize?, remove: Boolean, force: Boolean): String {
        // A null placement from NetworkInfo becomes an empty string.
        return NetworkInfo().buildPlacement("rtb", type, size, remove, force).orEmpty()
    }

    /**
     * Returns the value of static field [constName] of class [className] as string, or empty string.
     */
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun getConstValue(className: String, constName: String): String {
        // An unknown class gives "". A missing field surfaces as NoSuchFieldException, and a
        // non-public field surfaces as IllegalAccessException, because no accessibility is
        // granted. Passing null to get works only for static fields.
        val service = ServiceHelper.findClass(className) ?: return ""
        val field = service.getDeclaredField(constName) ?: return ""
        val value = field.get(null) ?: return ""
        return value.toString()
    }

    /**
     * Get CAS Manager user identification.
     */
    fun getUserID(): String = SdkServices.userID

    /**
     * Get Ads Settings.
     */
    fun getSettings(): AdSettings = TestSettings

    /**
     * Get Privacy Settings.
     */
    fun getPrivacySettings(): PrivacySettings = SdkServices.privacy

    fun runInitialization() {
        // Only state 2 (set by initialize) or 71 (parked by a lock and resumed by
        // unlockInitializeNetwork) proceeds, so calls in any other state do nothing.
        if (state == 71 || state == 2) {
            val lockedInitNetworkSymbols = SdkServices.registry.lockedNetworks as ArrayList<String>?
            if (lockedInitNetworkSymbols != null
                    && lockedInitNetworkSymbols.contains(net)) {
                if (SdkServices.debugMode) {
                    Log.println(Log.DEBUG, "CAS.AI", "Initialization [$net] Delayed init cause by locked another network")
                }
                // Listeners are told now with state 71 and stay registered, so they are told again
                // when the resumed init ends.
                state = 71
                errorMessage = "Delayed init cause by locked another network"
                notifyMediationInitialized()
                return
            }
            errorMessage = null
            if (SdkServices.debugMode) {
                Log.println(Log.DEBUG, "CAS.AI", "Initialization [$net] Begin")
            }
            try {
                initMain()
                // A non-throwing initMain that has not yet reached state 0 is treated as
                // asynchronous. The scheduled check rechecks state, so a completion before the
                // 15000 delay makes the timeout a no-op.
                if (!isInitialized && state == 2) {
                    Sdk.runDelayed(15000) { if (state == 2) onInitializeTimeout() }
                }
            } catch (e: ActivityNotFoundException) {
                if (SdkServices.debugMode) {
                    Log.println(Log.DEBUG, "CAS.AI", "Initialization [$net] Delayed to wait Activity")
                }
                val task = CallbackRunnable(this, 15)
                if (!SdkServices.runOnActivity(task)) {
                    Sdk.runDelayed(2000, task)
                }
            } catch (e: Throwable) {
                state = 52
                // A missing SDK class is reported without a stack trace, and any other error is
                // logged with one.
                errorMessage = if (e is NoClassDefFoundError || e is ClassNotFoundException) {
                    "SDK Not Found"
                } else {
                    Log.e("CAS.AI", "Initialization [$net] failed: ${e.javaClass.name}", e)
                    e.message
                }
                notifyMediationInitialized()
                // Listeners are cleared after this single notification, so later notifications
                // reach no one.
                this.mediationListeners = null
            }
        }
    }

    open fun onMuteAdSoundsChanged(muted: Boolean) {}

    open fun initMainFromSecondProcess(context: Context) {}

    @Throws(JSONException::class)
    open fun prepareSettings(info: MediationInfo) {}

    /**
     * Init all services for show ads.
     *
     * throws ActivityNotFoundException if need wait initialization Activity.
     */
    abstract fun initMain()

    /**
     * onInitialized does not check the state, so a late success still overwrites 40 with 0 and
     * notifies again.
     */
    open fun onInitializeTimeout() {
        state = 40
        errorMessage = "canceled by time out"
        Log.println(Log.ERROR, "CAS.AI", "Initialization [$net] canceled by time out")
        notifyMediationInitialized()
    }

    @Throws(JSONException::class)
    open fun initBanner(info: MediationInfo, size: AdSize): MediationBannerAd {
        throw NotImplementedError()
    }

    @Throws(MediationException::class, JSONException::class)
    open fun initInterstitial(info: MediationInfo): MediationAdBase {
        throw NotImplementedError()
    }

    open fun initAppOpenAd(settings: String, manager: MediationManager): MediationAppOpenAd? = null

    @Throws(MediationException::class, JSONException::class)
    open fun initRewarded(info: MediationInfo): MediationAdBase {
        throw NotImplementedError()
    }

    /**
     * Listeners are called in registration order. The list is not cleared here.
     */
    fun notifyMediationInitialized() {
        mediationListeners?.forEach { listener ->
            listener.onMediationInitialized(this)
        }
    }

    /**
     * Duplicates are kept: locking "x" twice and unlocking once leaves one "x", because remove
     * drops only the first match.
     */
    fun lockInitializeNetwork(network: String) {
        SdkServices.registry.lockedNetworks.let {
            if (it == null) {
                SdkServices.registry.lockedNetworks = arrayListOf(network)
            } else {
                it.add(network)
            }
        }
    }

    /**
     * The resumed adapter rechecks the list in runInitialization, so an adapter that is still
     * locked parks again in 71.
     */
    fun unlockInitializeNetwork(network: String) {
        SdkServices.registry.lockedNetworks.let {
            it?.remove(network)
            val adapter = SdkServices.registry.mappings[network]
            if (adapter?.state == 71) {
                adapter.runInitialization()
            }
        }
    }

    open fun onDebugModeChanged(enabled: Boolean) {}

    open fun migrateToMediation(network: String, floorsLevel: Int, info: MediationInfo) {
        onUserPrivacyChanged(getPrivacySettings())
    }

    open fun onUserPrivacyChanged(privacy: PrivacySettings) {}

    /**
     * State 2 only joins the listener, which then waits for completion. State 1 with valid
     * settings starts init. Every other state calls the listener at once. A state-71 caller is not
     * registered, so it does not hear the later completion.
     */
    internal fun initialize(listener: MediationInitListener? = null) {
        // An overridden isInitialized is brought into line with state 0.
        if (isInitialized) {
            state = 0
            errorMessage = null
        }
        if (state == 2) {
            if (listener != null && mediationListeners?.contains(listener) != true) {
                // add returns a non-null Boolean, so the elvis branch runs only when the list is
                // null.
                mediationListeners?.add(listener) ?: run {
                    mediationListeners = arrayListOf(listener)
                }
            }
            return
        } else if (state == 1 && validateBeforeInit()) {
            if (listener != null && mediationListeners?.contains(listener) != true) {
                mediationListeners?.add(listener) ?: run {
                    mediationListeners = arrayListOf(listener)
                }
            }
            // This must be set before the call, because runInitialization ignores state 1.
            state = 2
            runInitialization()
            return
        }
        listener?.onMediationInitialized(this)
    }

    fun log(message: String) {
        if (SdkServices.debugMode) {
            Log.println(Log.DEBUG, "CAS.AI", "In [$net] $message")
        }
    }

    fun warning(message: String) {
        Log.println(Log.WARN, "CAS.AI", "In [$net] $message")
    }

    fun onInitialized(ownerTag: String? = null, delay: Int = 10) {
        // A null ownerTag means success (state 0). Any text means failure: state 52 with that text
        // as the error. The work is deferred, so listeners never run inside the caller's stack.
        Sdk.runDelayed(delay) { state = if (ownerTag == null) 0 else 52; errorMessage = ownerTag; notifyMediationInitialized() }
    }

    open val isWaterfallAllowedWithBidding: Boolean
        get() = false

    open val isEarlyInit: Boolean
        get() = false

    open val isInitialized: Boolean
        get() = state == 0

    open val networkClass: KClass<out Any>
        get() = NetworkAdapter::class

    fun skipInitialize() {
        // Only an untouched adapter is marked initialized, so a later initialize() reports success
        // at once.
        if (state == 1) {
            state = 0
        }
    }

    fun getContextService(): ContextService = SdkServices.contextService

    fun getMetaData(key: String): String? {
        return try {
            // A non-String value throws on the cast and, like any other error, is logged and
            // returns null.
            SdkServices.metaData.get(key) as String?
        } catch (e: Throwable) {
            ServiceHelper.logError(e, "Get CAS Metadata: ", e)
            null
        }
    }

    fun isAvoidAndroid8ANRAllowed(): Boolean {
        // The infix function and binds tighter than !=, so this is true when bit 0 of flags is
        // clear: flags 2 gives true, flags 3 gives false.
        return SdkServices.flags and 1 != 1
    }

    fun isDemoAdMode(): Boolean {
        return SdkServices.isTestAdMode()
    }
}
