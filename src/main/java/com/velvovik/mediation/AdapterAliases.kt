package com.velvovik.mediation

import com.cleversolutions.ads.AdSettings

/**
 * Other names the network adapters use for members of the units, the adapters and the privacy
 * settings.
 */
/** Status 2 is a request still loading. */
val MediationRequest.isRequestLoading: Boolean
    get() = statusCode == 2

/**
 * Each of these calls its getter on every read, so no value is kept here.
 */
val NetworkAdapter.privacySettings: PrivacySettings
    get() = getPrivacySettings()

val NetworkAdapter.contextService: ContextService
    get() = getContextService()

val NetworkAdapter.settings: AdSettings
    get() = getSettings()

val NetworkAdapter.userID: String
    get() = getUserID()

/** Personalized ads are off once the user denied consent. */
fun PrivacySettings.isPersonalizedAds(network: String): Boolean? = consent(network)

/** Data processing is restricted for a user who opted out of its sale. */
fun PrivacySettings.isRestrictedDataProcessing(network: String): Boolean? = doNotSell(network)
