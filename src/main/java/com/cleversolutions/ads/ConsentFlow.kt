package com.cleversolutions.ads

/**
 * The consent dialog the app asks for: the manager presents it once its remote configuration says
 * consent is needed.
 */
class ConsentFlow @JvmOverloads constructor(var showIfRequired: Boolean = true) {
    var privacyPolicy: String? = null
    var forceTesting = false
    var debugGeography = 1

    /**
     * Returns this so calls can be chained after the constructor.
     */
    fun withPrivacyPolicy(url: String?): ConsentFlow {
        privacyPolicy = url
        return this
    }
}
