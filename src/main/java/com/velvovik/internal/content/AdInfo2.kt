/*
 * Wraps a mediation ad's type, network, identifiers and price in an AdInterface value, with the
 * price fixed once at construction. The secondary constructors take the price from a
 * MediationAdBase as its cpm divided by 1000, and the cpm getter multiplies it back by 1000.
 */
package com.velvovik.internal.content

import com.cleversolutions.ads.AdInterface
import com.cleversolutions.ads.AdType
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.MediationAdBase

internal class AdInfo2(
    override val adType: AdType,
    network: String,
    override val identifier: String,
    override val creativeIdentifier: String?,
    override val priceAccuracy: Int,
    rawPrice: Double
) : AdInterface {

    // AdMob ad unit paths are reported as DSPExchange
    override val network = if (network == "AdMob" && identifier.contains('/')) "DSPExchange" else network

    /**
     * When priceAccuracy is 2, the price is forced to 0.0. Otherwise the configured multiplier
     * applies only when flag 0x200 is set, and the result is rounded to six decimals: rawPrice
     * 0.0012345678 with multiplier 1 gives rint(1234.5678) = 1235, so 0.001235.
     */
    val price = if (priceAccuracy == 2) {
        0.0
    } else {
        val config = SdkServices.adConfig
        val multiplier = if ((config.flags and 0x200) == 512) config.priceMultiplier else 1.0f
        Math.rint(rawPrice * multiplier * 1E06) / 1E06
    }

    override val cpm: Double
        get() = price * 1000.0

    constructor(ad: MediationAdBase) : this(ad, ad.cpm / 1000.0, ad.priceAccuracy)

    constructor(ad: MediationAdBase, rawPrice: Double, accuracy: Int) : this(
        adType = ad.adType,
        network = ad.network,
        identifier = ad.identifier,
        creativeIdentifier = ad.creativeIdentifier,
        priceAccuracy = accuracy,
        rawPrice = rawPrice
    )
}
