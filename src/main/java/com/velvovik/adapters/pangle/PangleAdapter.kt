package com.velvovik.adapters.pangle

import com.cleversolutions.ads.AdSize
import com.bytedance.sdk.openadsdk.api.PAGConfig
import com.bytedance.sdk.openadsdk.api.PAGSdk
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.NetworkAdapter
import com.velvovik.mediation.bidding.BiddingAgent

/** The Pangle network: its SDK started with the app id, and a bidding unit per format placement. */
class PangleAdapter : NetworkAdapter("Pangle"), PAGSdk.PAGInitCallback {
    override val versionAndVerify: String
        get() = requiredVersion

    override val requiredVersion: String
        get() = "6.2.0"

    override fun initMain() {
        // Initialization ends in success or fail, both of which report back.
        PAGSdk.init(getContextService().getContext(), PAGConfig.Builder().appId(appID).build(), this)
    }

    override fun success() = onInitialized()

    /**
     * A failure still completes initialization. For example, code 4000 with "bad app" gives "bad
     * app (4000)".
     */
    override fun fail(code: Int, message: String) = onInitialized("$message ($code)")

    /** The placement id of a format is the network's "<format>_rtb" setting; without one Pangle does not bid. */
    override fun initBidding(format: Int, info: MediationInfo, size: AdSize?): BiddingAgent? {
        val placementId = (info as NetworkInfo).getSettings().optString(getRemoteField(format, size, false, false))
        return if (placementId.isEmpty()) null else PangleBidding(placementId, format, info)
    }
}
