/*
 * Shared helpers for the Yandex adapters. They hold the adapter parameters attached to load and
 * bidder-token requests, build load requests that carry optional bidding data, and turn network
 * load errors and impression data into mediation callbacks.
 */
package com.velvovik.adapters.yandex

import com.velvovik.mediation.MediationAdBase
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import org.json.JSONObject

internal val adapterParams: HashMap<String, String> = hashMapOf(
    "adapter_network_name" to "cas",
    "adapter_version" to "27.8.1.0",
    "adapter_network_sdk_version" to "3.9.9"
)

internal fun createRequestConfiguration(
    id: String,
    biddingData: String?
): AdRequestConfiguration {
    val builder =
        AdRequestConfiguration.Builder(id)

    biddingData?.let {
        builder.setBiddingData(it)
    }
    builder.setParameters(adapterParams)

    return builder.build()
}

/**
 * Maps network error codes to mediation codes. Code 2 becomes 6 with the network's description.
 * Codes 3 and 4 report 2 and 3 with no message. Any other code is reported as 0 with the
 * description.
 */
internal fun MediationAdBase.handleLoadError(error: AdRequestError) {
    val code = when (error.code) {
        2 -> 6
        3 -> {
            onAdFailedToLoad(2)
            return
        }
        4 -> {
            onAdFailedToLoad(3)
            return
        }
        else -> 0
    }
    val message = error.description
    onAdFailedToLoad(message, code)
}

/**
 * Reads revenueUSD from the impression's raw JSON. A null impression, empty raw data, a missing or
 * non-numeric value (NaN from optDouble) or a parse error falls through to the argument-less
 * onAdRevenuePaid(); a parse error is also logged.
 */
internal fun MediationAdBase.reportRevenue(impressionData: ImpressionData?) {
    try {
        val revenue = impressionData?.let { data ->
            if (data.rawData.isNotEmpty()) JSONObject(data.rawData)
                .optDouble("revenueUSD")
                .takeUnless { it.isNaN() } else null
        }
        if (revenue != null) {
            onAdRevenuePaid(revenue, 0)
            return
        }
    } catch (it: Throwable) {
        warning(it.toString())
    }
    onAdRevenuePaid()
}
