package com.velvovik.internal.services

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.cleversolutions.ads.AdSettings
import com.cleversolutions.ads.AdSize
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.mediation.view
import com.velvovik.mediation.MediationRequest
import com.velvovik.sdk.base.EventBus
import com.velvovik.sdk.base.Sdk

/** Error codes and their messages, timeouts, preferences and view helpers of the mediation. */
internal object ServiceHelper {

    /**
     * Error codes: 0 internal, 2 no connection, 3 no fill, 4 timeout, 6 configuration,
     * 1001 no fill, 1002 format disabled, 1004 reached cap, 2001 interval not passed,
     * 2002 another ad is shown, 2003 app in background.
     */
    fun describeError(code: Int): String = when (code) {
        2 -> "No internet connection detected"
        3, 1001 -> "No Fill"
        4 -> "Timeout"
        6 -> "Invalid configuration"
        1002 -> "Manager is disabled"
        1004 -> "Reached cap for user"
        2001 -> "Interval between Ads has not yet passed"
        2002 -> "Another ad is already displayed"
        2003 -> "Application is in background"
        else -> "Internal error"
    }

    fun errorName(code: Int): String = describeError(code)

    fun createError(code: Int): String = describeError(code)

    fun describeStatus(code: Int): String = describeError(code)

    /** The error code of a unit's status (see MediationRequest.getStatus). */
    fun statusToError(status: Int): Int = when (status) {
        // Status 32 gives 2 no connection, 33 gives 3 no fill, 35 gives 1004 cap, 36 gives 6
        // configuration, 40 gives 4 timeout; any other status gives 0, internal.
        32 -> 2
        33 -> 3
        35 -> 1004
        36 -> 6
        40 -> 4
        else -> 0
    }

    /**
     * Only no fill differs from statusToError: status 33 gives 1001 here instead of 3.
     */
    fun toErrorCode(status: Int): Int = if (status == 33) 1001 else statusToError(status)

    fun reportLoadFailed(request: MediationRequest) {
        if (SdkServices.debugMode) Log.d("CAS.AI", "[${request.network}] Load failed: ${request.error}")
    }

    fun reportState(state: Int) {
        if (SdkServices.debugMode) Log.d("CAS.AI", "Initialization state: $state")
    }

    /** Disposes an ad after its use; a banner's view leaves its parent first, on the main thread. */
    fun releaseAd(request: MediationRequest) {
        // Off the main thread a banner's release posts itself there and returns at once; other
        // units are released on the caller's thread.
        if (request is MediationBannerAd && Looper.myLooper() != Looper.getMainLooper()) {
            Sdk.postMain { releaseAd(request) }
            return
        }
        try {
            if (request is MediationBannerAd) request.view?.let { detachFromParent(it) }
            request.disposeAd()
        } catch (e: Throwable) {
            logError(e, "Release ad: ", e)
        }
    }

    fun disposeUnit(request: MediationRequest) = releaseAd(request)

    fun detachFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * Null when the class is not on the classpath or fails to load.
     */
    fun findClass(name: String): Class<*>? = try {
        Class.forName(name)
    } catch (e: Throwable) {
        null
    }

    /** Milliseconds a load may take in all; a single unit gets a fifth of it. */
    fun getLoadingTimeout(settings: AdSettings): Int = 50_000

    /** Base delay of automatic request retries in milliseconds. */
    fun getRequestDelay(settings: AdSettings): Int = 10_000

    /**
     * Sizes are mapped to a standard one first. The results are distinct bits, so several sizes
     * can be ORed into the value saveBannerSizes stores.
     */
    fun getSizeFlag(size: AdSize): Int = when (size.toStandard()) {
        AdSize.LEADERBOARD -> 2
        AdSize.MEDIUM_RECTANGLE -> 4
        else -> 1
    }

    fun saveBannerSizes(preferences: SharedPreferences, flags: Int) {
        preferences.edit().putInt("banner_sizes", flags).apply()
    }

    /**
     * One shared file for first_start, the counters, cfg_<key> entries and the banner and session
     * flags.
     */
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE)

    fun clearEvents(bus: EventBus<*>) {
        bus.head = null
    }

    fun logError(e: Throwable, message: String, cause: Throwable) {
        // The exception's class name is appended to the message, e.g. "Release ad:
        // java.lang.IllegalStateException".
        Log.e("CAS.AI", message + e.javaClass.name, cause)
    }

    fun logException(e: Throwable, message: String, cause: Throwable) = logError(e, message, cause)
}
