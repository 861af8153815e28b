/*
 * Tracks the request lifecycle of one mediation placement through a numeric status code, an error
 * message and a time stamp that either marks when a request began or when requests may resume.
 * beginRequest sets status 2 and stamps the time; onRequestSuccess or onRequestFailed then settle
 * it, the latter routing error codes through setErrorDelay into a status and a penalty or backoff
 * time that isRequestAllowed checks. toggleIgnoreMode switches between normal and ignored statuses
 * and notifies the attached manager, which is held only through a weak reference. The remaining
 * properties mostly read shared SdkServices or TestSettings values.
 */
package com.velvovik.mediation

import com.cleversolutions.ads.AdInterface
import com.cleversolutions.ads.AdSettings
import com.cleversolutions.ads.AdType
import com.velvovik.internal.mediation.MediationManager
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.internal.services.SdkServices
import com.velvovik.internal.services.getRetryDelay
import org.json.JSONException
import com.velvovik.internal.impl.TestSettings
import util.ManagerHolder
import java.lang.ref.WeakReference
import kotlin.math.min

abstract class MediationRequest : AdInterface {

    override val identifier: String
        get() = placementId

    /**
     * Ad placement ID registered in the partner's dashboard.
     */
    var placementId: String

    /**
     * Information about the advertising network and ad adapter
     */
    var networkInfo: MediationInfo

    final override var priceAccuracy = 0
    final override var creativeIdentifier: String? = null
    var statusCode = 0
        internal set
    var error = ""
    /**
     * Backoff in milliseconds for errors with a negative delay. It starts from
     * TestSettings.getRetryDelay, grows by a third on each such error up to 500000, and is reset
     * on success or on an explicit penalty delay.
     */
    private var retryDelay: Int
    private val managerHolder = ManagerHolder(null)
    /**
     * Either the start of the current request, or a future time before which requests are refused;
     * 0 means neither.
     */
    private var lastRequestTime = 0L

    constructor(placementId: String, networkInfo: MediationInfo) {
        this.placementId = placementId
        this.networkInfo = networkInfo
        retryDelay = TestSettings.getRetryDelay()
    }

    constructor(placementId: String, net: String) : this(placementId, NetworkInfo(net))

    override val adType: AdType
        get() {
            // AdType.None is reported when no manager is attached or its weak reference has been
            // cleared.
            return manager?.getAdType() ?: AdType.None
        }

    internal var manager: MediationManager?
        get() = managerHolder.reference?.get() as MediationManager?
        set(manager) {
            // Setting null clears the holder, so adType then falls back to AdType.None.
            managerHolder.reference = manager?.let { WeakReference(it) }
        }

    val contextService: ContextService
        get() = SdkServices.contextService

    val impressionDepth: Int
        get() = SdkServices.impressionDepth

    val privacySettings: PrivacySettings
        get() = SdkServices.privacy

    val adSettings: AdSettings
        get() = TestSettings

    val isDemo: Boolean
        get() = SdkServices.isTestAdMode()

    open fun getPlacementLabel(): String {
        return placementId
    }

    internal val lastResponseTime: Long
        get() {
            // After a penalty the stamp lies in the future, so the result is negative until that
            // time passes.
            val lastRequest = lastRequestTime
            return if (lastRequest > 0) {
                System.currentTimeMillis() - lastRequest
            } else 0
        }

    val lifetimeRevenue: Double
        get() = SdkServices.lifetimeRevenue / 1_000_000.0

    internal open fun isRequestAllowed(): Boolean {
        // Statuses 40 and above (timeout, below floor, not supported, init failed, ignored) block
        // requests regardless of time, as does a pending penalty stamp.
        return statusCode < 40 && lastRequestTime < System.currentTimeMillis()
    }

    // Status 71 is an ignored pending request and keeps its status on errors.
    internal open fun setErrorDelay(message: String, statusReason: Int, requestDelay: Int) {
        // A zero delay clears the penalty; status 71 also keeps its old error message here.
        if (requestDelay == 0) {
            if (statusCode != 71) {
                error = message
                statusCode = 0
            }
            lastRequestTime = 0
            return
        }
        error = message
        if (statusCode != 71) statusCode = statusReason
        if (requestDelay < 0) {
            // Increases retry delay because a request error occurred.
            lastRequestTime = System.currentTimeMillis() + retryDelay
            // Integer arithmetic, for example 9000 becomes 12000 and then 16000 on the next error.
            retryDelay = min(retryDelay + retryDelay / 3, 500_000)
        } else {
            // Start penalty timeout to disable requests from app for some time.
            lastRequestTime = System.currentTimeMillis() + requestDelay
            retryDelay = TestSettings.getRetryDelay()
        }
    }

    fun getStatus(): String {
        return when (statusCode) {
            1 -> "Pending"
            2 -> "Loading"
            30 -> "Internal error"
            32 -> "No internet connection detected"
            33 -> "No Fill"
            35 -> "Reached cap for user"
            36 -> "Invalid configuration"
            40 -> "Timeout"
            41 -> "Below Floor"
            51 -> "Not supported"
            52 -> "Init failed"
            71, 72, 73 -> "Ignored"
            else -> ""
        }
    }

    val penaltyTimeLeft: Int
        get() {
            // Returns -1 when no stamp is set or it has already passed, otherwise the milliseconds
            // remaining.
            return if (lastRequestTime > 0) {
                val delay = lastRequestTime - System.currentTimeMillis()
                if (delay < 0) {
                    -1
                } else {
                    delay.toInt()
                }
            } else -1
        }

    @Throws(JSONException::class)
    open fun beginRequest() {
        error = ""
        statusCode = 2
        lastRequestTime = System.currentTimeMillis()
    }

    /**
     * Called on the ad was loaded.
     */
    open fun onRequestSuccess() {
        if (statusCode != 71) {
            error = ""
            statusCode = 3
        }
        retryDelay = TestSettings.getRetryDelay()
        lastRequestTime = 0
    }

    /**
     * Called when the ad request failed.
     * Error codes are mapped to the status codes described by [getStatus].
     */
    open fun onRequestFailed(message: String, code: Int, delayAfterError: Int) {
        when (code) {
            2 -> {
                setErrorDelay(message, 32, 10_000)
            }
            6 -> {
                setErrorDelay(message, 36, 500_000)
            }
            1001 -> {
                setErrorDelay(message, 0, 0)
            }
            1004 -> {
                setErrorDelay(message, 35, 500_000)
            }
            else -> {
                // Codes up to 6 map to 30 plus the code, so code 3 gives 33 (No Fill); larger
                // codes give 30. A negative delayAfterError uses backoff and zero clears the
                // penalty.
                setErrorDelay(message, if (code <= 6) 30 + code else 30, delayAfterError)
            }
        }
    }

    internal open fun onRequestTimeout() {
        if (statusCode != 71) {
            // Status 40 keeps isRequestAllowed false until another transition changes it.
            statusCode = 40
        }
    }

    fun getUserID(): String {
        return SdkServices.userID
    }

    override val network: String
        get() = (networkInfo as NetworkInfo).net

    val versionInfo: String
        get() {
            return try {
                SdkServices.registry[network]?.adapterVersion ?: ""
            } catch (e: Throwable) {
                ""
            }
        }

    /**
     * Dispose private internal Ad resources.
     */
    open fun disposeAd() {
        creativeIdentifier = null
        // Only the loaded status is reset; failure and ignored statuses survive disposal.
        if (statusCode == 3) statusCode = 0
    }

    // Ignored states remember the state they came from: 71 pending, 73 loaded, 72 any other.
    open fun toggleIgnoreMode() {
        when (statusCode) {
            1 -> {
                statusCode = 71
            }
            3 -> {
                statusCode = 73
            }
            71 -> {
                statusCode = 1
            }
            72 -> {
                // Leaving state 72 goes through setErrorDelay with a zero delay, which sets status
                // 0 and clears the error and the time stamp.
                setErrorDelay("", 0, 0)
            }
            73 -> {
                statusCode = 3
            }
            else -> {
                statusCode = 72
            }
        }
        // Runs after every transition, and does nothing when no manager is attached.
        manager?.onStatusChanged(this)
    }

}
