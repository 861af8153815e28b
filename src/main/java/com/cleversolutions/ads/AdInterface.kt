package com.cleversolutions.ads

/** What an app learns about a loaded or shown ad. */
interface AdInterface {
    val adType: AdType
    val network: String
    val identifier: String
    val creativeIdentifier: String?
    val priceAccuracy: Int
    /**
     * Price per thousand impressions.
     */
    val cpm: Double
}
