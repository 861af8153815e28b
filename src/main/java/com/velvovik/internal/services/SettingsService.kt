package com.velvovik.internal.services

/** The privacy settings as a network's own flag: whether the user is to be treated as a child. */
interface SettingsService {
    /**
     * Null when the flag is unknown; PrivacySettings answers it from audience.
     */
    fun getFlag(network: String): Boolean?
}
