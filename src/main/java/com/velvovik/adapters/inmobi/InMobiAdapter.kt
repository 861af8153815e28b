/*
 * Maps mediation formats to InMobi units. Banners, interstitials and rewarded units each get a
 * numeric placement from the settings, and rewarded ads reuse the interstitial agent.
 * Initialization reports ready at once, without waiting on any SDK callback.
 */
package com.velvovik.adapters.inmobi

import com.cleversolutions.ads.AdSize
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.NetworkAdapter
import com.velvovik.mediation.bidding.BiddingAgent

/**
 * The InMobi network. Waterfall units take their placement ids from the settings "banner_id",
 * "inter_id" and "reward_id"; the "<format>_rtb" placements bid by preloading.
 */
class InMobiAdapter : NetworkAdapter("InMobi") {
    override val versionAndVerify: String
        get() = requiredVersion

    override val requiredVersion: String
        get() = "10.8.0"

    override fun initMain() = onInitialized()

    override fun initBanner(info: MediationInfo, size: AdSize): MediationBannerAd =
        InMobiBannerAgent((info as NetworkInfo).getSettings().getBanner("id").toLong(), null)

    override fun initInterstitial(info: MediationInfo): MediationAdBase =
        InMobiInterstitialAgent((info as NetworkInfo).getSettings().getInterstitial("id").toLong(), null)

    override fun initRewarded(info: MediationInfo): MediationAdBase =
        InMobiInterstitialAgent((info as NetworkInfo).getSettings().getReward("id").toLong(), null)

    override fun initBidding(format: Int, info: MediationInfo, size: AdSize?): BiddingAgent? {
        val placementId = (info as NetworkInfo).getSettings().optString(getRemoteField(format, size, false, false))
        // A missing or non-numeric bidding placement yields null, so that format does not bid
        // rather than failing.
        return placementId.toLongOrNull()?.let { InMobiBidding(format, info, it) }
    }
}
