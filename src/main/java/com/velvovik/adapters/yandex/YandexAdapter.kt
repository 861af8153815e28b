/*
 * Builds Yandex units from the network's settings. For a banner, a non-empty "banner_native_id"
 * always selects the native unit, and the plain banner unit is used only when that id is missing
 * or empty. Interstitial and rewarded units take their ids from the settings' per-format getters.
 * Bidding is offered only when both the endpoint and the format's remote field are non-empty. The
 * version strings are read from adapter params, and initialization completes at once with no SDK
 * work.
 */
package com.velvovik.adapters.yandex

import com.cleversolutions.ads.AdSize
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.NetworkAdapter
import com.velvovik.mediation.bidding.BiddingAgent

/**
 * The Yandex network. Waterfall units take their ad unit ids from the settings "banner_id",
 * "banner_native_id" (native ads shown as banners), "inter_id" and "reward_id"; with a bid
 * "endpoint" setting, the "<format>_rtb" ids bid through it instead.
 */
class YandexAdapter : NetworkAdapter("Yandex") {
    /**
     * The verified version is the required version itself, so both report the same
     * "adapter_network_sdk_version" param.
     */
    override val versionAndVerify: String
        get() = requiredVersion

    override val requiredVersion: String
        get() = adapterParams.getValue("adapter_network_sdk_version")

    override val adapterVersion: String
        get() = adapterParams.getValue("adapter_version")

    /**
     * Nothing is set up here; completion is reported directly on the calling thread.
     */
    override fun initMain() = onInitialized()

    override fun initBanner(info: MediationInfo, size: AdSize): MediationBannerAd {
        // The cast expects a NetworkInfo, and any other MediationInfo throws ClassCastException.
        val settings = (info as NetworkInfo).getSettings()
        val nativeId = settings.optString("banner_native_id")
        // optString returns "" for a missing key, so a native id wins only when it is actually
        // set, even if a banner id is also present.
        return if (nativeId.isNotEmpty()) YandexNativeAdapter(nativeId)
        else YandexBannerAdapter(settings.getBanner("id"), null, null)
    }

    override fun initInterstitial(info: MediationInfo): MediationAdBase =
        YandexInterstitialAdapter((info as NetworkInfo).getSettings().getInterstitial("id"), null, null)

    override fun initRewarded(info: MediationInfo): MediationAdBase =
        YandexRewardedAdapter((info as NetworkInfo).getSettings().getReward("id"), null, null)

    /**
     * The remote field name comes from getRemoteField for this format and size, called with both
     * flags false.
     */
    override fun initBidding(format: Int, info: MediationInfo, size: AdSize?): BiddingAgent? {
        val settings = (info as NetworkInfo).getSettings()
        val endpoint = settings.optString("endpoint")
        val placementId = settings.optString(getRemoteField(format, size, false, false))
        // An empty endpoint or an empty placement gives null, so this format gets no bidding
        // agent; for example, an endpoint with no id for the format returns null.
        return if (endpoint.isEmpty() || placementId.isEmpty()) null
        else YandexBiddingAdapter(format, info, placementId, endpoint)
    }
}
