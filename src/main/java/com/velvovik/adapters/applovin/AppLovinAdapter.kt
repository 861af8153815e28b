/*
 * Connects the AppLovin SDK to the mediation NetworkAdapter. It checks the app id and the
 * manifest, starts the SDK, and then builds banner, interstitial and rewarded handlers that all
 * share the stored sdk instance. initMain picks one of two modes depending on whether
 * AppLovinUtils.adUnitIds is non-empty. With ad unit ids it starts from the activity under the
 * "max" provider; otherwise it starts from the application under "cas". The SDK reports completion
 * through onSdkInitialized. The sdk field is set only after the manifest key check passes, so the
 * init* factories and the debug and mute callbacks depend on initMain having reached that point.
 */
package com.velvovik.adapters.applovin

import com.velvovik.mediation.NetworkAdapter
import com.velvovik.mediation.PrivacySettings
import com.cleversolutions.ads.AdSize
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.contextService
import com.velvovik.mediation.privacySettings
import com.velvovik.mediation.settings
import com.velvovik.mediation.userID
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import kotlin.reflect.KClass

internal class AppLovinAdapter(net: String)
    : NetworkAdapter(net), AppLovinSdk.SdkInitializationListener {

    /**
     * Assigned in initMain just before initialize is called; reading it earlier, or after the
     * manifest check aborted init, throws because it is lateinit.
     */
    lateinit var sdk: AppLovinSdk

    override val networkClass: KClass<out Any>
        get() = AppLovinFullscreenActivity::class

    override val adapterVersion: String
        get() = "13.0.1.0"

    override val requiredVersion: String
        get() = "13.0.1"

    override val versionAndVerify: String
        get() = AppLovinSdk.VERSION

    /**
     * The checks run in order and the first failure wins: an empty id, an id whose length is not
     * exactly 86, then a user below consent age. A null from belowConsentAge counts as allowed,
     * since only true blocks.
     */
    override val verifyError: String?
        get() = if (appID.isEmpty()) "AppId is empty"
        else if (appID.length != 86) "AppId is invalid"
        else if (privacySettings.belowConsentAge("AppLovin") == true) "Not allowed under COPPA restrictions"
        else null

    /**
     * Reads the application's manifest meta-data and reports a misconfiguration when the AppLovin
     * key entry is present. Any exception, including a null metaData bundle making containsKey
     * throw, is only logged as a warning, and the result is treated as no error.
     */
    override fun getIntegrationError(context: Context): String? {
        try {
            val appContext = context.applicationContext
            val info = appContext.packageManager
                    .getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
            val data = info.metaData
            val key = "applovin.sdk.key"
            if (data.containsKey(key)) {
                return "The AppLovin SDK was integrated incorrectly." +
                        "\nPlease remove <meta-data> with '$key' name from the AndroidManifest.xml."
            }
        } catch (e: Throwable) {
            warning(e.toString())
        }
        return null
    }

    override fun initMain() {
        val isWaterFallAds = AppLovinUtils.adUnitIds.isNotEmpty()
        val initContext: ContextWrapper =
                if (isWaterFallAds) contextService.activity else contextService.application
        // Privacy flags are pushed before the SDK instance is fetched and initialized, so the SDK
        // starts with them already set.
        onUserPrivacyChanged(privacySettings)

        var sdk = AppLovinSdk.getInstance(initContext)
        val appIdInManifest = sdk.sdkKey
        // A manifest key equal to appID passes, and so does a missing one. A different key ends
        // init with this message, and this.sdk stays unassigned.
        if (!appIdInManifest.isNullOrEmpty() && appIdInManifest != appID) {
            onInitialized("Invalid App Id in manifest." +
                    " Please remove <meta-data> with 'applovin.sdk.key' name from the AndroidManifest.xml.")
            return
        }
        // These settings are applied before initialize. Mute starts false and is changed later
        // only through onMuteAdSoundsChanged.
        sdk.settings.apply {
            if (this@AppLovinAdapter.settings.debugMode) {
                setVerboseLogging(true)
            }
            if (userID.isNotEmpty()) {
                userIdentifier = userID
            }
            termsAndPrivacyPolicyFlowSettings.isEnabled = false
            isMuted = false
            isCreativeDebuggerEnabled = false
        }

        // The reflection check runs only in waterfall mode, and a failure is only logged, so init
        // continues either way.
        if (isWaterFallAds) {
            try {
                AppLovinUtils.verifyAutoInitProperty(sdk)
            } catch (e: Throwable) {
                warning(e.toString())
            }
        }

        this.sdk = sdk
        val builder = AppLovinSdkInitializationConfiguration
                .builder(appID, initContext)

        if (isWaterFallAds) {
            builder.setMediationProvider("max")
                    .setAdUnitIds(AppLovinUtils.adUnitIds)
        } else {
            builder.setMediationProvider("cas")
                    .setPluginVersion(adapterVersion)
        }

        sdk.initialize(builder.build(), this)
    }

    /**
     * The configuration is not inspected: any completion callback is reported as a successful
     * init.
     */
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        onInitialized()
    }

    /**
     * The privacy argument is ignored in favour of the adapter's own privacySettings. Each flag is
     * set only when non-null, so a null leaves the SDK's earlier value in place.
     */
    override fun onUserPrivacyChanged(privacy: PrivacySettings) {
        val context = contextService.application

        privacySettings.hasUserConsent("AppLovin")?.let {
            AppLovinPrivacySettings.setHasUserConsent(it, context)
        }

        privacySettings.doNotSell("AppLovin")?.let {
            AppLovinPrivacySettings.setDoNotSell(it, context)
        }
    }

    override fun onDebugModeChanged(debugMode: Boolean) {
        sdk.settings.setVerboseLogging(debugMode)
    }

    override fun onMuteAdSoundsChanged(mute: Boolean) {
        sdk.settings.isMuted = mute
    }

    /**
     * The zone id comes from the network settings key "banner_ZoneID". The size argument is not
     * passed on; the banner handler derives its size from sizeId.
     */
    override fun initBanner(info: MediationInfo, size: AdSize): MediationBannerAd =
        AppLovinBannerHandler(zoneId(info, "banner_"), sdk)

    override fun initInterstitial(info: MediationInfo): MediationAdBase =
        AppLovinInterstitialHandler(zoneId(info, "inter_"), sdk)

    override fun initRewarded(info: MediationInfo): MediationAdBase =
        AppLovinRewardedHandler(zoneId(info, "reward_"), sdk)

    /** A zone id is optional: without one the SDK picks the ad by its size. */
    private fun zoneId(info: MediationInfo, prefix: String): String =
        (info as NetworkInfo).getSettings().optString(prefix + "ZoneID")
}
