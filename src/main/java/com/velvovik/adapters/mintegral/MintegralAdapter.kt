package com.velvovik.adapters.mintegral

import com.cleversolutions.ads.AdSize
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBridgeIds
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.NetworkAdapter
import com.velvovik.mediation.bidding.BiddingAgent

/**
 * The Mintegral network: every format bids. The unit id of a format is its "<format>_rtb"
 * setting (native banners: "banner_native_rtb"), and its placement id the "<format>_rtb_placement" setting.
 */
class MintegralAdapter : NetworkAdapter("Mintegral") {
    override val versionAndVerify: String
        get() = requiredVersion

    override val requiredVersion: String
        get() = "16.8.0"

    override fun initMain() = onInitialized()

    override fun initBidding(format: Int, info: MediationInfo, size: AdSize?): BiddingAgent? {
        val settings = (info as NetworkInfo).getSettings()
        // For example, "inter_rtb" holds the unit id and "inter_rtb_placement" holds the placement
        // id.
        val key = getRemoteField(format, size, false, false)
        val unitId = settings.optString(key)
        // Without a unit id, Mintegral does not bid for this format.
        if (unitId.isEmpty()) return null
        // Only a sized banner (format 1) gets an explicit BannerSize, with the given width and
        // height.
        val bannerSize = if (format == 1 && size != null) BannerSize(BannerSize.DEV_SET_TYPE, size.width, size.height) else null
        // A missing placement setting passes as an empty id.
        return MintegralBidding(format, info, MBridgeIds(settings.optString(key + "_placement"), unitId), bannerSize)
    }
}
