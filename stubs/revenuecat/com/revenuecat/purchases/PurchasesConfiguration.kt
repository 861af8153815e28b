/*
 * Stand-in for RevenueCat's configuration (com.revenuecat.purchases.PurchasesConfiguration): context,
 * API key and app user id.
 */
package com.revenuecat.purchases

import android.content.Context

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String, val appUserID: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        private var appUserID = "\$RCAnonymousID:local"

        fun appUserID(appUserID: String?) = apply { if (appUserID != null) this.appUserID = appUserID }

        fun build() = PurchasesConfiguration(context.applicationContext ?: context, apiKey, appUserID)
    }
}
