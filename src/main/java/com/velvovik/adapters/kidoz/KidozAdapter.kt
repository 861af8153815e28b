package com.velvovik.adapters.kidoz

import com.cleversolutions.ads.AdSize
import com.kidoz.sdk.api.Kidoz
import com.kidoz.sdk.api.interfaces.SDKEventListener
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.NetworkAdapter

/**
 * Kidoz: the publisher id is the network's app id and the security token is in its settings. The
 * SDK serves one ad per format to the activity in front, so the units carry the publisher id.
 */
internal class KidozAdapter : NetworkAdapter("Kidoz"), SDKEventListener {

    /**
     * Empty until prepareSettings reads it. An empty token fails verifyError.
     */
    private var securityToken = ""

    override val adapterVersion: String
        get() = "9.1.2.0"

    override val requiredVersion: String
        get() = "9.1.2"

    override val versionAndVerify: String
        get() = requiredVersion

    override val verifyError: String?
        get() = if (appID.isEmpty()) "Publisher id is empty"
        else if (securityToken.isEmpty()) "Security token is empty"
        else null

    override fun prepareSettings(info: MediationInfo) {
        // A missing "token" setting reads as empty.
        securityToken = (info as NetworkInfo).getSettings().optString("token")
    }

    override fun initMain() {
        Kidoz.initialize(getContextService().context, appID, securityToken, this)
    }

    override fun onInitSuccess() {
        onInitialized()
    }

    override fun onInitError(error: String) {
        // An init error still ends initialization, with the SDK's text as the reason.
        onInitialized(error)
    }

    override fun initBanner(info: MediationInfo, size: AdSize): MediationBannerAd = KidozBannerAdapter(appID)

    /**
     * Units get the publisher id, not a placement.
     */
    override fun initInterstitial(info: MediationInfo): MediationAdBase = KidozInterstitialAdapter(appID)

    override fun initRewarded(info: MediationInfo): MediationAdBase = KidozRewardedAdapter(appID)
}
