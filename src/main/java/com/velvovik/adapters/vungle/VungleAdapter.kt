package com.velvovik.adapters.vungle

import com.cleversolutions.ads.AdSize
import com.velvovik.adapters.kidoz.FullscreenAdAgent
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.NetworkAdapter

/**
 * The Vungle (Liftoff) network: its units read their placement ids from the network's settings,
 * under the keys the mediation names per format (`banner_rtb`, `inter_rtb`, `reward_rtb`); a banner
 * with a `banner_native_rtb` placement is a native ad shown in the banner.
 */
internal class VungleAdapter : NetworkAdapter("Vungle") {
    override val versionAndVerify: String
        get() = "7.4.1"

    override val requiredVersion: String
        get() = "7.4.1"

    override val adapterVersion: String
        get() = "7.4.1.0"

    override fun initMain() = onInitialized()

    private fun placement(info: MediationInfo, type: Int, size: AdSize?): String =
        (info as NetworkInfo).getSettings().getString(getRemoteField(type, size, true, true))

    override fun initBanner(info: MediationInfo, size: AdSize): MediationBannerAd {
        // A banner_native_rtb placement takes precedence, and the banner then shows a native ad.
        val native = (info as NetworkInfo).getSettings().optString(getRemoteField(9, size, true, true))
        return if (native.isNotEmpty()) VungleNativeAdapter(native, null)
        else VungleBannerAdapter(placement(info, 1, size), null)
    }

    override fun initInterstitial(info: MediationInfo): MediationAdBase =
        FullscreenAdAgent(placement(info, 2, null), null)

    override fun initRewarded(info: MediationInfo): MediationAdBase =
        VungleRewardedAdapter(placement(info, 4, null), "")
}
