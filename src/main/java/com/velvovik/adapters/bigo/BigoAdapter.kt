package com.velvovik.adapters.bigo

import com.cleversolutions.ads.AdSize
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.NetworkAdapter
import com.velvovik.mediation.bidding.BiddingAgent
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdConfig

/** The Bigo network: its SDK started with the app id, and a bidding unit per format slot. */
class BigoAdapter : NetworkAdapter("Bigo") {
    /**
     * Reports the required version itself rather than a version read from the Bigo SDK.
     */
    override val versionAndVerify: String
        get() = requiredVersion

    override val requiredVersion: String
        get() = "5.1.0"

    override fun initMain() {
        // onInitialized runs only from the SDK's completion callback, not as soon as initialize
        // returns.
        BigoAdSdk.initialize(getContextService().getContext(), AdConfig.Builder().setAppId(appID).build()) {
            onInitialized()
        }
    }

    /** The slot id of a format is the network's "<format>_rtb" setting (native banners: "banner_native_rtb"). */
    override fun initBidding(format: Int, info: MediationInfo, size: AdSize?): BiddingAgent? {
        // The cast throws for any MediationInfo that is not a NetworkInfo. An unset key reads as
        // the empty string.
        val slotId = (info as NetworkInfo).getSettings().optString(getRemoteField(format, size, false, false))
        // A format with no slot id gets no bidding unit.
        return if (slotId.isEmpty()) null else BigoBiddingAd(slotId, format, info)
    }
}
