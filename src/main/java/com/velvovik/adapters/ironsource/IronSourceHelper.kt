/*
 * Shared IronSource helpers. They turn SDK load errors into mediation failure calls and impression
 * data into revenue and attribution on an ad. They also map LevelPlay network names to the
 * reported names and build ISBannerSize objects. The short wrapper functions forward to these same
 * implementations.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationBannerAd
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.ISContainerParams
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.logger.IronSourceError
import java.util.Locale

internal object IronSourceHelper {

    const val NETWORK_NAME = "IronSource"

    var currentBanner: IronSourceBannerAd? = null

    /**
     * Each listed code ends in its own onAdFailedToLoad call and returns. Any other code falls
     * through to a generic failure whose message joins the SDK text and the code, so message "No
     * fill" with code 999 gives "No fill Code: 999". A null error gives "Null error".
     */
    fun reportLoadError(banner: MediationAdBase, error: IronSourceError?) {
        val code = error?.errorCode
        val message = if (error != null && code != null) {
            when (code) {
                // Internal problems
                508, 600, 601, 602, 603, 607, 1010 -> {
                    banner.onAdFailedToLoad("Not initialized", 0, 10000)
                    return
                }
                520 -> {
                    banner.onAdFailedToLoad(2)
                    return
                }
                526 -> {
                    banner.onAdFailedToLoad(1004)
                    return
                }
                509, 1024, 1035, 606, 1058, 1158, 621, 3306 -> {
                    banner.onAdFailedToLoad(3)
                    return
                }
                510 -> {
                    banner.onAdFailedToLoad(error.errorMessage, 3)
                    return
                }
                501, 502, 505, 506, 615, 616,
                1020, 1021, 1029, 1031 -> {
                    banner.onAdFailedToLoad(error.errorMessage, 6)
                    return
                }
                1057 -> {
                    banner.onAdFailedToLoad("Expired ads", 1001, 0)
                    return
                }
                604 -> {
                    banner.onAdFailedToLoad("Frequency capped", 0, 10000)
                    return
                }
                else -> {
                    error.errorMessage + " Code: " + error.errorCode
                }
            }
        } else {
            "Null error"
        }
        banner.onAdFailedToLoad(message, 0)
    }

    fun reportImpression(
        banner: MediationAdBase,
        data: ImpressionData
    ) {
        // Impressions without an ad unit are ignored, and so are those whose ad unit does not
        // contain this ad's lowercased type name. For example, a type named BANNER accepts an ad
        // unit containing "banner".
        val adUnit = data.adUnit ?: return
        if (adUnit.contains(banner.adType.name.lowercase())) {

            // Callers must pass an ad that implements IronSourceAdHolder, or this cast throws.
            val holder = banner as IronSourceAdHolder
            holder.setNetwork(toNetworkName(data.adNetwork ?: ""))
            holder.setIdentifier(data.instanceId)
            banner.creativeIdentifier = data.creativeId

            // Missing revenue counts as 0.0. Precision "BID" is passed as 1, and anything else,
            // including null, is passed as 0.
            banner.onAdRevenuePaid(
                data.revenue ?: 0.0,
                if (data.precision.equals("BID")) 1 else 0
            )
        }
    }

    fun notifyLoadFailed(ad: MediationAdBase, error: IronSourceError?) = reportLoadError(ad, error)

    fun onImpression(ad: MediationAdBase, data: ImpressionData) = reportImpression(ad, data)

    fun mediationNetwork(nameInLP: String?): String = toNetworkName(nameInLP.orEmpty())

    fun getBannerSize(banner: MediationBannerAd): ISBannerSize = createBannerSize(banner)

    fun toNetworkName(nameInLP: String): String {
        // Matching ignores case through an English-locale lowercase, so "UnityAds" gives "Unity".
        // Unknown or empty names fall back to NETWORK_NAME.
        return when (nameInLP.lowercase(Locale.ENGLISH)) {
            "admob" -> "AdMob"
            "ironsource" -> NETWORK_NAME
            "fyber" -> "DTExchange"
            "unityads" -> "Unity"
            "facebook" -> "Facebook"
            "vungle" -> "Vungle"
            "smaato" -> "Smaato"
            "hyprmx" -> "HyprMX"
            else -> NETWORK_NAME
        }
    }

    fun createBannerSize(banner: MediationBannerAd): ISBannerSize {
        // sizeId 2 selects RECTANGLE, 1 selects LARGE and any other value selects BANNER.
        val isSize = when (banner.sizeId) {
            2 -> ISBannerSize.RECTANGLE
            1 -> ISBannerSize.LARGE
            else -> ISBannerSize.BANNER
        }
        // Adaptive banners take their container from the banner's own width and height, while
        // fixed ones use the preset's dimensions.
        if (banner.size.isAdaptive) {
            isSize.isAdaptive = true
            isSize.containerParams = ISContainerParams(banner.size.width, banner.size.height)
        } else {
            isSize.isAdaptive = false
            isSize.containerParams = ISContainerParams(
                isSize.width,
                isSize.height
            )
        }
        return isSize
    }
}
