package com.velvovik.adapters.ironsource

import com.cleversolutions.ads.AdSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.sdk.InitializationListener
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.NetworkAdapter
import com.velvovik.mediation.PrivacySettings
import com.velvovik.mediation.bidding.BiddingAgent

/**
 * IronSource (LevelPlay): the app key is the network's app id. Waterfall units are demand-only
 * instances ("InstanceID" of each format in the settings); a format with a LevelPlay ad unit under
 * its bidding key ("inter_rtb" and the like) bids with LevelPlay's own waterfall instead.
 */
internal class IronSourceAdapter : NetworkAdapter(IronSourceHelper.NETWORK_NAME), InitializationListener {

    override val adapterVersion: String
        get() = "8.5.0.0"

    override val requiredVersion: String
        get() = "8.5.0"

    override val versionAndVerify: String
        get() = requiredVersion

    /**
     * Without an app key the adapter fails verification before any SDK call.
     */
    override val verifyError: String?
        get() = if (appID.isEmpty()) "App key is empty" else null

    override fun initMain() {
        // Privacy is applied before init, so the SDK starts with the user's choices.
        onUserPrivacyChanged(getPrivacySettings())
        IronSource.init(getContextService().context, appID, this)
    }

    override fun onInitializationComplete() {
        onInitialized()
    }

    /** Unknown answers are left out, so the SDK keeps its own defaults for them. */
    override fun onUserPrivacyChanged(privacy: PrivacySettings) {
        privacy.hasUserConsent(net)?.let { IronSource.setConsent(it) }
        // IronSource metadata takes strings, so the Booleans pass as "true" or "false".
        privacy.doNotSell(net)?.let { IronSource.setMetaData("do_not_sell", it.toString()) }
        privacy.belowConsentAge(net)?.let { IronSource.setMetaData("is_child_directed", it.toString()) }
    }

    override fun initBidding(format: Int, info: MediationInfo, size: AdSize?): BiddingAgent? {
        info as NetworkInfo
        // A null placement key reads no setting. A missing or empty ad unit means this format does
        // not bid.
        val adUnit = info.buildPlacement("rtb", format, size, true, true)?.let { info.getSettings().optString(it) }
        return if (adUnit.isNullOrEmpty()) null else IronSourceBiddingAd(adUnit, format, info)
    }

    /**
     * Each waterfall format reads its own "InstanceID" setting.
     */
    override fun initBanner(info: MediationInfo, size: AdSize): MediationBannerAd =
        IronSourceDemandOnlyBannerListener.IronSourceDemandOnlyBannerAd((info as NetworkInfo).getSettings().getBanner("InstanceID"))

    override fun initInterstitial(info: MediationInfo): MediationAdBase =
        IronSourceDemandOnlyInterstitialListener.IronSourceDemandOnlyInterstitialAd((info as NetworkInfo).getSettings().getInterstitial("InstanceID"))

    override fun initRewarded(info: MediationInfo): MediationAdBase =
        DemandOnlyRewardedListener.DemandOnlyRewardedAd((info as NetworkInfo).getSettings().getReward("InstanceID"))
}
