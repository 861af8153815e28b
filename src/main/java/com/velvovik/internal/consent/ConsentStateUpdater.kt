/*
 * Turns a consent result type into stored GDPR and CCPA values and writes them to the SDK
 * preferences file. It then updates the owning ConsentManager. If the SDK is not ready yet, it
 * also reports the init state and calls get on every manager entry.
 */
package com.velvovik.internal.consent

import android.content.Context
import com.velvovik.internal.services.SdkServices
import com.velvovik.internal.services.ServiceHelper
import app.tasks.AdLogger
import com.velvovik.internal.services.sharedPreferences

class ConsentStateUpdater internal constructor(
    val consentType: Int,
    val owner: ConsentManager
) : Runnable {
    override fun run() {
        var type = consentType
        SdkServices.settings.run {
            // Types 1 and 2 set fixed opposite values, 3 reads both from stored consent strings,
            // and 4 clears both; any other type skips the whole block.
            if (type == 1) {
                gdprConsent = 1
                ccpaConsent = 2
            } else if (type == 2) {
                gdprConsent = 2
                ccpaConsent = 1
            } else if (type == 3) {
                // The first character of the purpose string decides GDPR: a missing string gives
                // 0, '1' gives 1 and anything else gives 2.
                gdprConsent = when (
                    AdLogger.sharedPreferences.getString("IABTCF_PurposeConsents", null)?.getOrNull(0)
                ) {
                    null -> 0
                    '1' -> 1
                    else -> 2
                }
                // The third character of the privacy string decides CCPA: 'Y' gives 1 and 'N'
                // gives 2, while a missing or shorter string gives 0.
                ccpaConsent = when (
                    AdLogger.sharedPreferences.getString("IABUSPrivacy_String", null)?.getOrNull(2)
                ) {
                    'Y' -> 1
                    'N' -> 2
                    else -> 0
                }
            } else if (type == 4) {
                gdprConsent = 0
                ccpaConsent = 0
            } else {
                return@run
            }
            // The default of 5 means a missing key yields null, as does any value other than 0 or
            // 1.
            gdprApplies = when (AdLogger.sharedPreferences.getInt("IABTCF_gdprApplies", 5)) {
                0 -> false
                1 -> true
                else -> null
            }
            hasStoredConsent = AdLogger.sharedPreferences.contains("IABTCF_PurposeConsents")

            // Save the privacy values to the CAS preferences
            val context: Context? = SdkServices.contextService.application
            if (context != null) {
                try {
                    context.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE)
                        .edit()
                        .apply {
                            // A value of 0 removes the key, so the file holds only decided values.
                            if (gdprConsent == 0) remove("privacy_gdpr")
                            else putInt("privacy_gdpr", gdprConsent)
                            if (ccpaConsent == 0) remove("privacy_ccpa")
                            else putInt("privacy_ccpa", ccpaConsent)
                            apply()
                        }
                } catch (error: Throwable) {
                    ServiceHelper.logError(error, "Edit CAS Prefs failed: ", error)
                }
            }

            // Types 1 and 2 are reported as 3: for example, type 1 ends with owner.status 3.
            if (type != 4) type = 3
        }

        // Still reached after return@run for an unknown type, so that type is stored and notified
        // unchanged.
        owner.status = type
        owner.updating = false
        owner.notifyStatus(type)
        if (!SdkServices.isReady()) {
            ServiceHelper.reportState(SdkServices.initState)
            SdkServices.managers.forEach { entry ->
                entry.value.get()
            }
        }
    }
}
