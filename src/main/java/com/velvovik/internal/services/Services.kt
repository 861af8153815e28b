package com.velvovik.internal.services

import android.content.Context
import android.content.SharedPreferences
import com.cleversolutions.ads.AdSettings
import com.cleversolutions.ads.AdSize
import com.velvovik.internal.AdRequestData
import com.velvovik.internal.impl.AdsManager
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.nativead.NativeAdView2
import org.json.JSONObject

/** The key of a manager's stored configuration. */
internal fun AdsManager.getCacheKey(): String = appId.replace(Regex("[^A-Za-z0-9._-]"), "_")

internal fun Context.getPreferences(): SharedPreferences = ServiceHelper.getPreferences(this)

/**
 * A 320 by 50 size gives "adaptive_320x50".
 */
internal fun getSizeKey(size: AdSize): String = "adaptive_${size.width}x${size.height}"

/** A system property, as `adb shell setprop` sets it; null when unset. */
internal fun getSystemProperty(name: String): String? = try {
    // Reached by reflection because SystemProperties is not public API; any failure or an empty
    // value gives null.
    val value = Class.forName("android.os.SystemProperties")
        .getMethod("get", String::class.java)
        .invoke(null, name) as String?
    value?.takeIf { it.isNotEmpty() }
} catch (e: Throwable) {
    null
}

/** How long a configuration from the server is used before it is asked for again. */
internal const val CONFIG_LIFETIME = 12 * 3600 * 1000L

/** The configuration the server last answered, marked remote while it is young enough. */
internal fun Context.loadCachedConfig(key: String): AdRequestData? {
    val prefs = getPreferences()
    // No stored text means no cache.
    val text = prefs.getString("cfg_$key", null) ?: return null
    return try {
        AdRequestData(JSONObject(text)).also {
            // A missing time reads as 0, so that config never counts as remote. Example: saved 13
            // hours ago is 46,800,000 ms, not below 43,200,000, so not remote.
            it.remoteLoaded = System.currentTimeMillis() - prefs.getLong("cfg_time_$key", 0L) < CONFIG_LIFETIME
        }
    } catch (e: Throwable) {
        // A corrupt entry is logged and treated as absent; it stays stored.
        logException(e, "Cached config: ", e)
        null
    }
}

internal fun Context.saveCachedConfig(key: String, text: String) {
    // Text and time go in one edit, so they are written together.
    getPreferences().edit()
        .putString("cfg_$key", text)
        .putLong("cfg_time_$key", System.currentTimeMillis())
        .apply()
}

/** The configuration bundled with the app in assets/cas_settings_<key>.json, if any. */
internal fun Context.loadDefaultConfig(key: String): AdRequestData? = try {
    // A missing asset or bad JSON gives null without logging.
    val text = assets.open("cas_settings_$key.json").bufferedReader().use { it.readText() }
    AdRequestData(JSONObject(text))
} catch (e: Throwable) {
    null
}

internal fun logException(e: Throwable, message: String, cause: Throwable) =
    ServiceHelper.logError(e, message, cause)

internal fun saveAdaptiveSize(preferences: SharedPreferences, key: String) {
    preferences.edit().putBoolean(key, true).apply()
}

internal fun saveSessionFlags(preferences: SharedPreferences, flags: Int) {
    preferences.edit().putInt("session_flags", flags).apply()
}

/** The first delay of a unit's request retry in milliseconds. */
internal fun AdSettings.getRetryDelay(): Int = ServiceHelper.getRequestDelay(this)

/** Lays the view out for the banner size; the content is bound when the view is shown (its pending ad). */
internal fun NativeAdView2.bindContent(content: MediationNativeAd, size: AdSize) {
    createTemplate(size)
    layoutParams = android.view.ViewGroup.LayoutParams(size.widthPixels(context), size.heightPixels(context))
}

/** The display name of a network. */
internal val String.adapterName: String
    get() = this

internal val app.tasks.AdLogger.Companion.sharedPreferences: SharedPreferences
    get() = getSharedPreferences()!!

internal object StringUtils {
    /**
     * A null text never contains anything.
     */
    fun contains(text: CharSequence?, part: CharSequence, ignoreCase: Boolean): Boolean =
        text?.contains(part, ignoreCase) == true
}
