/*
 * Stand-in for RevenueCat's configuration (com.revenuecat.purchases.PurchasesConfiguration): its API
 * key.
 */
package com.revenuecat.purchases

import android.content.Context

class PurchasesConfiguration private constructor(val apiKey: String) {
    class Builder(context: Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(apiKey)
    }
}
