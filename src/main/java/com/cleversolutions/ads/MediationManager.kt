/*
 * Declares the app id, a per-format enabled check and interstitial showing; isEnabled only
 * forwards to isFormatEnabled.
 */
package com.cleversolutions.ads

import android.app.Activity

/** One app's mediation: built by `CAS.buildManager()`. */
interface MediationManager {
    val appId: String

    fun isFormatEnabled(type: AdType): Boolean

    fun isEnabled(type: AdType): Boolean = isFormatEnabled(type)

    fun showInterstitial(activity: Activity?)
}
