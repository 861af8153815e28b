package com.velvovik.adapters.awesome

import com.cleversolutions.ads.AdSize
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.NetworkAdapter

/**
 * The SuperAwesome network: its placement ids are numbers in the network's settings, under the
 * keys the mediation names per format (`banner_rtb`, `inter_rtb`, `reward_rtb`). Interstitials
 * are its interstitial ads, rewarded ads its video ads, completed when the video ends.
 */
internal class AwesomeAdapter : NetworkAdapter("SuperAwesome") {
    override val versionAndVerify: String
        get() = "9.4.0"

    override val requiredVersion: String
        get() = "9.4.0"

    override fun initMain() = onInitialized()

    /**
     * type is the AdType flag: 1 banner, 2 interstitial, 4 rewarded. Only banners pass a size.
     */
    private fun placement(info: MediationInfo, type: Int, size: AdSize?): Int =
        (info as NetworkInfo).getSettings().optString(getRemoteField(type, size, true, true)).toIntOrNull() ?: 0

    override fun initBanner(info: MediationInfo, size: AdSize): MediationBannerAd =
        AwesomeBannerAd(placement(info, 1, size))

    override fun initInterstitial(info: MediationInfo): MediationAdBase =
        AwesomeFullscreenAd(placement(info, 2, null), video = false, rewardOnComplete = false)

    /**
     * Plays the network's video ad and grants the reward when the video completes.
     */
    override fun initRewarded(info: MediationInfo): MediationAdBase =
        AwesomeFullscreenAd(placement(info, 4, null), video = true, rewardOnComplete = true)
}
