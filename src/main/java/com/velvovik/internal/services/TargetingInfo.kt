/*
 * Holds user, device and app values for targeting and bids as plain mutable fields. The class sets
 * none of them itself, so each stays null, zero or its initial value until other code writes it.
 */
package com.velvovik.internal.services

/** What the remote configuration and the device tell about the user, for targeting and bids. */
internal class TargetingInfo {
    /**
     * Volatile, so a write on one thread is seen by reads on any other thread.
     */
    @Volatile
    var ipv4: String? = null
    @Volatile
    var ipv6: String? = null
    var countryIso3: String? = null
    var region: String? = null
    var city: String? = null
    var tags: MutableSet<String>? = null
    var categories: MutableSet<String>? = null
    var segments: MutableSet<String>? = null
    var userAgent: String? = null
    var advertisingId: String? = null
    var limitAdTracking = 0
    var deviceType = 4
    var carrier: String? = null
    var deviceIdMd5: String? = null
    var vendorId: String? = null
    var blockedCategories: List<String>? = null
    var blockedAdvertisers: List<String>? = null
    var blockedApps: List<String>? = null
    var storeUrl: String? = null
    var appName: String? = null
    var appVersion: String? = null
    var secureRequest = 1

    /**
     * Only ipv4 is returned; a null ipv4 gives null here even when ipv6 is set.
     */
    val ip: String?
        get() = ipv4
    val country: String?
        get() = countryIso3
}
