package com.velvovik.adapters.admob

import com.cleversolutions.ads.AdSize
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.NetworkAdapter

/**
 * Google Mobile Ads (AdMob and Ad Manager): each format's ad unit is in the settings; a banner
 * setting for native ads shows a native ad in the banner's place. The privacy choices go with
 * every request.
 */
internal class AdMobNetworkAdapter : NetworkAdapter("AdMob"), OnInitializationCompleteListener {

    override val adapterVersion: String
        get() = "23.6.0.0"

    override val requiredVersion: String
        get() = "23.6.0"

    override val versionAndVerify: String
        get() = requiredVersion

    override fun initMain() {
        // Initialization ends in onInitializationComplete, which reports the adapter ready.
        MobileAds.initialize(getContextService().context, this)
    }

    override fun onInitializationComplete(status: InitializationStatus) {
        // Reports ready without inspecting the status.
        onInitialized()
    }

    override fun initBanner(info: MediationInfo, size: AdSize): MediationBannerAd {
        // Any MediationInfo other than NetworkInfo fails here with ClassCastException.
        val settings = (info as NetworkInfo).getSettings()
        val nativeUnit = settings.optString("banner_native_AdUnit")
        // A non-empty native unit wins over the banner unit, so the banner slot then shows a
        // native ad.
        return if (nativeUnit.isNotEmpty()) AdMobNativeAd(nativeUnit) else AdMobBannerAd(settings.getBanner("AdUnit"))
    }

    override fun initInterstitial(info: MediationInfo): MediationAdBase =
        AdMobInterstitialAd((info as NetworkInfo).getSettings().getInterstitial("AdUnit"))

    override fun initRewarded(info: MediationInfo): MediationAdBase =
        AdMobRewardedAd((info as NetworkInfo).getSettings().getReward("AdUnit"))
}
