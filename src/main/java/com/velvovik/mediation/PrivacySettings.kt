package com.velvovik.mediation

import app.tasks.AdLogger
import com.velvovik.internal.services.SdkServices
import com.velvovik.internal.services.SettingsService

/**
 * The user's privacy state as networks need it. `userConsent`: 0 unknown, 1 given, 2 denied;
 * `ccpaStatus`: 0 unknown, 1 opted out of sale, 2 not opted out; `audience`: 0 unknown,
 * 1 children, 2 not children; `privacyPolicy` is the regulation in force ("gdpr" or "ccpa").
 */
class PrivacySettings : SettingsService {
    @Volatile
    var userConsent = 0
    @Volatile
    var ccpaStatus = 0
    var audience = 0
    var privacyPolicy: String? = null

    val regulation: String?
        get() = privacyPolicy

    /**
     * A null gdprApplies in the device settings counts as no.
     */
    fun gdprApplies(): Boolean =
        privacyPolicy == "gdpr" || SdkServices.settings.gdprApplies == true

    /**
     * Consent is asked only while GDPR applies and no answer is stored.
     */
    fun requiresConsent(): Boolean = gdprApplies() && userConsent == 0

    /**
     * Every network gets the same answer; 0, unknown, gives null.
     */
    fun consent(network: String): Boolean? = when (userConsent) {
        1 -> true
        2 -> false
        else -> null
    }

    fun hasUserConsent(network: String): Boolean? = consent(network)

    fun coppa(network: String): Boolean? = when (audience) {
        1 -> true
        2 -> false
        else -> null
    }

    fun belowConsentAge(network: String): Boolean? = coppa(network)

    override fun getFlag(network: String): Boolean? = coppa(network)

    fun doNotSell(network: String): Boolean? = when (ccpaStatus) {
        1 -> true
        2 -> false
        else -> null
    }

    /** The IAB US privacy string: version, notice, opt-out, LSPA. */
    fun usPrivacy(network: String): String = when (ccpaStatus) {
        // Unknown gives "1---", where each dash marks a field as not applicable.
        1 -> "1YYN"
        2 -> "1YNN"
        else -> "1---"
    }

    /**
     * Null when the key is absent or no preferences are available.
     */
    fun tcfConsentString(network: String): String? =
        AdLogger.getSharedPreferences()?.getString("IABTCF_TCString", null)
}
