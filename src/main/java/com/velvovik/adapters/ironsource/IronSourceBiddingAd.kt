/*
 * Runs one IronSource bid per request. prepareRequest picks an ad class by format, attaches it to
 * this agent's manager with this agent as load listener, applies the request price as a waterfall
 * floor for the matching IronSource ad unit and starts the load. onLoaded takes the price from the
 * ad's AdInfo or LevelPlayAdInfo, copies network and instance id onto the ad, and sets cpm and
 * priceAccuracy on both agent and ad before reporting. Callbacks from any ad other than the
 * current one are ignored.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.bidding.BiddingAgent
import com.velvovik.internal.services.SdkServices
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.WaterfallConfiguration
import kotlin.math.max

internal class IronSourceBiddingAd(placementId: String, adType: Int, info: MediationInfo) :
    BiddingAgent(placementId, adType, info) {

    /**
     * The last request's floor; 0.0 means none, and it also bounds estimated prices from below.
     */
    private var floorPrice: Double = 0.0

    /** The network that served the bid's ad. */
    private var networkName = "IronSource"

    /** This network's eCPM for the format in the mediation's configuration. */
    private val defaultPrice: Double
        get() = priceFor(format, "IronSource")

    /** A network's eCPM for a format (1 banner, 2 interstitial, 4 rewarded) in the configuration. */
    private fun priceFor(format: Int, network: String): Double {
        // Masking with 7 keeps the low three bits: 1 gives slot 0, 2 gives slot 1, and anything
        // else, such as 4, gives slot 2. A missing network entry or slot yields 0.0.
        val slot = when (format and 7) { 1 -> 0; 2 -> 1; else -> 2 }
        return SdkServices.registry[network]?.adTypeECPM?.get(slot)?.toDouble() ?: 0.0
    }

    /** The bid's ad unit reports to this bidder's manager and loads for this bidder. */
    private fun attachAd(unit: MediationAdBase) {
        ad = unit
        // Without a manager the unit is stored but not initialized.
        manager?.let { unit.initManager(it, -1.0, networkInfo) }
    }

    override fun prepareRequest(request: BidRequestBuilder) {
        // Reset so the previous bid's serving network does not carry over.
        networkName = "IronSource"
        val ad: MediationAdBase = when (format) {
            1 -> {
                // A placementId of exactly 16 characters selects IronSourceBannerAdapter, any
                // other length IronSourceBannerAd; either way the banner waits for payments.
                val bannerAd = if (placementId.length == 16) IronSourceBannerAdapter(placementId)
                else IronSourceBannerAd(placementId)
                bannerAd.waitForPayments = true
                bannerAd
            }
            2 -> IronSourceInterstitialAd(placementId)
            4 -> IronSourceRewardedAdapter(placementId)
            else -> throw NoWhenBranchMatchedException()
        }
        attachAd(ad)
        ad.loadListener = this
        floorPrice = request.getPrice()
        // A positive floor becomes the waterfall floor; otherwise an empty configuration is
        // applied.
        val config = if (floorPrice > 0.0) {
            WaterfallConfiguration.builder().setFloor(floorPrice).build()
        } else {
            WaterfallConfiguration.empty()
        }
        val adUnit = when (format) {
            1 -> IronSource.AD_UNIT.BANNER
            2 -> IronSource.AD_UNIT.INTERSTITIAL
            4 -> IronSource.AD_UNIT.REWARDED_VIDEO
            8 -> IronSource.AD_UNIT.NATIVE_AD
            else -> throw NoWhenBranchMatchedException()
        }
        // The configuration is applied before beginRequest so it is in place for this load.
        IronSource.setWaterfallConfiguration(config, adUnit)
        ad.beginRequest()
    }

    /**
     * Valid only after prepareRequest has attached an ad.
     */
    override fun createAd(): MediationAdBase = ad!!

    override fun isAdCached(): Boolean = super.isAdCached() && ad?.isAdCached() == true

    override fun onLoaded(ad: MediationAdBase) {
        if (this.ad != ad) return
        // An ad that is not an IronSourceAdHolder cannot supply a price, so it fails.
        val adHolder = ad as? IronSourceAdHolder ?: return ad.onAdFailedToLoad("Loaded but ad info is null", 0)
        val price: Double
        val info = adHolder.adInfo
        if (info != null) {
            networkName = IronSourceHelper.mediationNetwork(info.adNetwork)
            adHolder.setNetwork(networkName)
            adHolder.setIdentifier(info.instanceId)
            // Revenue is per impression, so times 1000 gives CPM: 0.0025 becomes 2.5. Precision
            // "BID" gives accuracy 1, any other precision 0.
            price = info.revenue?.takeIf { it > 0.0 }?.let {
                priceAccuracy = if (info.precision == "BID") 1 else 0
                it * 1000.0
            } ?: run {
                ad.warning("Loaded with unknown price from ${info.adNetwork} with encrypted CPM ${info.encryptedCPM}")
                priceAccuracy = 2
                max(if (networkName == "Facebook") {
                    priceFor(format, "Facebook")
                } else {
                    defaultPrice.takeIf { it > 0.0 } ?: 0.001
                }, floorPrice)
            }
        } else {
            // Same rules, drawn from LevelPlayAdInfo.
            val levelPlayInfo = adHolder.levelPlayAdInfo
            if (levelPlayInfo != null) {
                networkName = IronSourceHelper.mediationNetwork(levelPlayInfo.adNetwork)
                adHolder.setNetwork(networkName)
                adHolder.setIdentifier(levelPlayInfo.instanceId)
                price = levelPlayInfo.revenue.takeIf { it > 0.0 }?.let {
                    priceAccuracy = if (levelPlayInfo.precision == "BID") 1 else 0
                    it * 1000.0
                } ?: run {
                    ad.warning("Loaded with unknown price from ${levelPlayInfo.adNetwork} with encrypted CPM ${levelPlayInfo.encryptedCPM}")
                    priceAccuracy = 2
                    max(
                        if (networkName == "Facebook") {
                            priceFor(format, "Facebook")
                        } else {
                            defaultPrice.takeIf { it > 0.0 } ?: 0.001
                        }, floorPrice
                    )
                }
            } else run {
                // With neither info there is no price, so the ad fails.
                return ad.onAdFailedToLoad("Loaded but ad info is null", 0)
            }
        }

        cpm = price
        ad.cpm = price
        ad.priceAccuracy = priceAccuracy
        // The base class is told before this agent reports its own load.
        super.onLoaded(ad)
        onAdLoaded()
    }

    /** The bid's ad failed to load: so did the bid. */
    override fun onFailed(ad: MediationAdBase) {
        if (this.ad != ad) return
        super.onFailed(ad)
        // The bid fails with the ad's error text.
        onAdFailedToLoad(ad.error, 0)
    }
}
