/*
 * Starts Unity Ads with the app id as the game id and the demo mode flag as test mode, after
 * pushing the privacy answers as metadata. The initialization callback marks the network ready.
 * Each format's unit reads its "PlacementID" from the settings, and rewarded units use the same
 * adapter class as interstitials.
 */
package com.velvovik.adapters.unity

import com.cleversolutions.ads.AdSize
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.metadata.MetaData
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.NetworkAdapter
import com.velvovik.mediation.PrivacySettings

/**
 * Unity Ads: the game id is the network's app id, and each format's placement is in its settings.
 * Units load and show on the main thread.
 */
internal class UnityAdapter : NetworkAdapter("Unity"), IUnityAdsInitializationListener {

    override val adapterVersion: String
        get() = "4.12.5.0"

    override val requiredVersion: String
        get() = "4.12.5"

    override val versionAndVerify: String
        get() = requiredVersion

    override val verifyError: String?
        get() = if (appID.isEmpty()) "GameId is empty" else null

    override fun initMain() {
        // Privacy goes first, so the SDK starts with the user's answers already set.
        onUserPrivacyChanged(getPrivacySettings())
        UnityAds.initialize(getContextService().getContext(), appID, isDemoAdMode(), this)
    }

    override fun onInitializationComplete() {
        onInitialized()
    }

    /** Unknown answers are left out, so the SDK keeps its own defaults for them. */
    override fun onUserPrivacyChanged(privacy: PrivacySettings) {
        val data = MetaData(getContextService().getContext())
        privacy.hasUserConsent(net)?.let { data.set("gdpr.consent", it) }
        // Do-not-sell is inverted: a user who opted out (true) stores privacy.consent as false.
        privacy.doNotSell(net)?.let { data.set("privacy.consent", !it) }
        // A user below the consent age (true) is marked non-behavioral.
        privacy.belowConsentAge(net)?.let { data.set("user.nonbehavioral", it) }
        // Nothing reaches the SDK until commit(), so all the keys set above are sent together.
        data.commit()
    }

    override fun initBanner(info: MediationInfo, size: AdSize): MediationBannerAd =
        UnityBannerAdapter((info as NetworkInfo).getSettings().getBanner("PlacementID"))

    override fun initInterstitial(info: MediationInfo): MediationAdBase =
        UnityInterstitialAdapter((info as NetworkInfo).getSettings().getInterstitial("PlacementID"))

    override fun initRewarded(info: MediationInfo): MediationAdBase =
        UnityInterstitialAdapter((info as NetworkInfo).getSettings().getReward("PlacementID"))
}
