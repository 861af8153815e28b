/*
 * Reports ad impressions to the Tenjin SDK through reflection, so there is no compile-time
 * dependency on it. The first call finds the SDK instance and the impression method and keeps both
 * in fields. Later calls reuse them and only build and send a JSON payload. If no instance is
 * found, the lookup runs again on the next call.
 */
package com.velvovik.internal.impl

import android.content.Context
import android.util.Log
import com.velvovik.internal.services.SdkServices
import org.json.JSONObject
import java.lang.reflect.Method
import java.util.Locale

class TenjinImpressionReporter {

    private var sdkInstance: Any? = null
    private var impressionMethod: Method? = null

    var apiKey: String? = null

    fun reportImpression(
        networkName: String,
        formatType: String,
        unitName: String,
        creativeID: String,
        precisionType: Int,
        priceInUSD: Double
    ) {
        var tenjinInstance = sdkInstance
        if (tenjinInstance == null) {
            // Class.forName is not caught here, so if the SDK class is missing, the exception
            // reaches the caller.
            val tenjin = Class.forName("com.tenjin.android.TenjinSDK")
            val apiKey = apiKey
            // When apiKey is set, the static getInstance is called with the app context. Otherwise
            // the private static tenjinSDK field is read directly, and it may be null.
            if (apiKey != null) {
                tenjinInstance = tenjin.getMethod(
                    "getInstance", Context::class.java, String::class.java
                ).invoke(null, SdkServices.contextService.getContext(), apiKey)!!
                sdkInstance = tenjinInstance
            } else {
                val tenjinSdkField = tenjin.getDeclaredField("tenjinSDK")
                tenjinSdkField.isAccessible = true
                tenjinInstance = tenjinSdkField.get(null)
                tenjinSdkField.isAccessible = false
                sdkInstance = tenjinInstance
            }
            if (tenjinInstance == null) {
                Log.w(
                    "CAS.AI", "Tenjin SDK instance not available"
                )
            } else {
                tenjin.getMethod(
                    "eventWithNameAndValue", String::class.java, String::class.java
                )
                impressionMethod = tenjin.getMethod(
                    "eventAdImpressionCAS", JSONObject::class.java
                )
                // Reading the key only serves the debug log, so any failure is caught and logged
                // instead of stopping the report.
                try {
                    if (SdkServices.debugMode) {
                        val apiField = tenjin.getDeclaredField("apiKey")
                        apiField.isAccessible = true
                        // Only the tail of the key is shown in the log
                        val linkedKey = apiField.get(sdkInstance)?.toString()
                        Log.d(
                            "CAS.AI", "Tenjin analytics linked with API key: " +
                                    linkedKey?.let { "***" + it.takeLast(4) }
                        )
                    }
                } catch (e: Throwable) {
                    if (SdkServices.debugMode) {
                        Log.v("CAS.AI", "Tenjin API key read failed: " + e)
                    }
                }
            }
        }

        // Returns without sending when the instance or the method could not be found.
        val instance = tenjinInstance ?: return
        val method = impressionMethod ?: return

        val content = JSONObject()
            .put("ad_unit_id", unitName)
            .put("creative_id", creativeID)
            .put("network_name", networkName)
            .put("revenue", priceInUSD)
            .put(
                "revenue_precision", when (precisionType) {
                    0 -> "floor"
                    1 -> "bid"
                    2 -> "undisclosed"
                    else -> "none"
                }
            )
            .put("format", formatType.lowercase(Locale.ROOT))
            .put("ad_revenue_currency", "USD")

        method.invoke(instance, content)
        if (SdkServices.debugMode) Log.d(
            "CAS.AI", "Analytics impression log to Tenjin"
        )
    }
}
