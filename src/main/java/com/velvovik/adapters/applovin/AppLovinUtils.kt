/*
 * Holds helpers shared by the AppLovin adapter and its handlers. The adUnitIds list, when filled,
 * switches AppLovinAdapter.initMain into waterfall mode. verifyAutoInitProperty looks up a static
 * SDK map by reflection, and reportLoadError turns SDK load codes into handler failures for all
 * three ad formats.
 */
package com.velvovik.adapters.applovin

import com.applovin.impl.uj
import com.applovin.sdk.AppLovinSdk
import com.velvovik.mediation.MediationAdBase
import java.lang.reflect.Field

internal object AppLovinUtils {
    // When not empty, the SDK is initialized with the MAX mediation provider for these ad units
    val adUnitIds = mutableListOf<String>()

    // Checks through reflection that the internal AppLovin properties contain the auto init mediation debugger key
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun verifyAutoInitProperty(sdk: AppLovinSdk) {
        // get(null) reads a static field, and accessibility is turned back off after the read. If
        // the value is not a map, or the key is missing or not a uj, a NullPointerException is
        // thrown, which AppLovinAdapter catches and logs.
        val field: Field = uj::class.java.getDeclaredField("d")
        field.isAccessible = true
        val properties = field.get(null)
        field.isAccessible = false
        val map = properties as? Map<*, *>
            ?: throw NullPointerException("Internal AppLovin properties field name mismatch")
        map["auto_init_mediation_debugger"] as? uj
            ?: throw NullPointerException("Internal AppLovin property with key [auto_init_mediation_debugger] not found.")
    }

    /**
     * Some codes become numeric failures and others become messages with code 0. For example,
     * -1001 calls onAdFailedToLoad(2), 204 calls onAdFailedToLoad(3), and an unlisted -5 gives
     * "UNSPECIFIED_ERROR -5" with 0.
     */
    fun reportLoadError(handler: MediationAdBase, cod: Int) {
        when (cod) {
            -1009, -1001 -> {
                handler.onAdFailedToLoad(2)
            }
            -900, -7 -> {
                handler.onAdFailedToLoad(6)
            }
            -800 -> {
                handler.onAdFailedToLoad("Invalid response or wrong OS", 0)
            }
            -22 -> {
                handler.onAdFailedToLoad("Not initialized", 0)
            }
            204 -> {
                handler.onAdFailedToLoad(3)
            }
            -202, -201, -200 -> {
                handler.onAdFailedToLoad("Device memory may be out of space", 0)
            }
            else -> {
                handler.onAdFailedToLoad("UNSPECIFIED_ERROR $cod", 0)
            }
        }
    }
}
