/*
 * Helpers shared by the adapters: build an ad request with privacy extras and a timeout, turn paid
 * values into revenue reports, map load error codes to mediation failure codes, and test whether a
 * placement id is a path.
 */
package com.velvovik.adapters.admob

import android.os.Bundle
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.isPersonalizedAds
import com.velvovik.mediation.isRestrictedDataProcessing
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest

fun MediationAdBase.createAdRequest(): AdManagerAdRequest.Builder {
    val requestBuilder = AdManagerAdRequest.Builder()
    val naxBundle = Bundle(2)
    // Only an explicit false adds "npa", so a null (unknown) setting leaves it out. "rdp" likewise
    // needs an explicit true.
    if (privacySettings.isPersonalizedAds("AdMob") == false) {
        naxBundle.putString("npa", "1")
    }
    if (privacySettings.isRestrictedDataProcessing("AdMob") == true) {
        naxBundle.putInt("rdp", 1)
    }
    // The extras bundle is attached only when at least one flag was added.
    if (naxBundle.size() > 0) {
        requestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, naxBundle)
    }
    // HTTP timeout for the request, in milliseconds.
    requestBuilder.setHttpTimeoutMillis(15000)
    return requestBuilder
}

fun MediationAdBase.reportRevenue(value: AdValue) {
    // Only USD values with a known precision carry an amount
    if (value.currencyCode == "USD" && value.precisionType != AdValue.PrecisionType.UNKNOWN) {
        onAdRevenuePaid(
            value.valueMicros / 1000000.0,
            if (value.precisionType == AdValue.PrecisionType.PRECISE) 1 else 0
        )
    } else {
        onAdRevenuePaid()
    }
}

fun MediationAdBase.reportLoadError(error: LoadAdError) {
    when (error.code) {
        // A network error maps to 2 and both no-fill kinds map to 3. Request and configuration
        // errors map to 6 with the message, and any other code maps to 0 with the message.
        AdRequest.ERROR_CODE_NETWORK_ERROR -> onAdFailedToLoad(2)
        AdRequest.ERROR_CODE_NO_FILL -> onAdFailedToLoad(3)
        AdRequest.ERROR_CODE_MEDIATION_NO_FILL -> onAdFailedToLoad(3)
        AdRequest.ERROR_CODE_INVALID_REQUEST,
        AdRequest.ERROR_CODE_APP_ID_MISSING,
        AdRequest.ERROR_CODE_REQUEST_ID_MISMATCH,
        AdRequest.ERROR_CODE_INVALID_AD_STRING -> onAdFailedToLoad(error.message, 6)
        else -> onAdFailedToLoad(error.message, 0)
    }
}

fun MediationAdBase.isPlacementPath(): Boolean {
    // Any '/' makes the id a path: "/123/banner" gives true, "abc" gives false.
    return placementId.indexOf('/') != -1
}
