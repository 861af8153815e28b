/*
 * Holds helpers the InMobi agents share for error codes and privacy extras.
 */
package com.velvovik.adapters.inmobi

import com.velvovik.internal.services.SettingsService
import com.velvovik.mediation.PrivacySettings
import com.inmobi.ads.InMobiAdRequestStatus

/**
 * Timing, repeat-load and network statuses map to 2, configuration and invalid-request statuses to
 * 6, no fill or no status to 3, and anything else to 0.
 */
internal fun InMobiAdRequestStatus.mapErrorCode() = when(statusCode) {
    InMobiAdRequestStatus.StatusCode.EARLY_REFRESH_REQUEST,
    InMobiAdRequestStatus.StatusCode.REPETITIVE_LOAD,
    InMobiAdRequestStatus.StatusCode.GET_SIGNALS_CALLED_WHILE_LOADING,
    InMobiAdRequestStatus.StatusCode.LOAD_WITH_RESPONSE_CALLED_WHILE_LOADING,
    InMobiAdRequestStatus.StatusCode.REQUEST_TIMED_OUT,
    InMobiAdRequestStatus.StatusCode.NETWORK_UNREACHABLE -> 2

    InMobiAdRequestStatus.StatusCode.CONFIGURATION_ERROR,
    InMobiAdRequestStatus.StatusCode.MONETIZATION_DISABLED,
    InMobiAdRequestStatus.StatusCode.MISSING_REQUIRED_DEPENDENCIES,
    InMobiAdRequestStatus.StatusCode.REQUEST_INVALID -> 6

    InMobiAdRequestStatus.StatusCode.NO_FILL,
    null -> 3

    else -> 0
}

internal fun PrivacySettings.buildPrivacyExtras(): HashMap<String, String>? {
    try {
        // Only a true InMobi flag gives "1"; false or null gives "0", and any exception returns
        // null instead of a map.
        return hashMapOf("coppa" to if ((this as SettingsService).getFlag("InMobi") == true) "1" else "0")
    } catch (ignored: Throwable) {
        return null
    }
}
