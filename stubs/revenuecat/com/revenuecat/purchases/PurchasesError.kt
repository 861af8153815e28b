/*
 * Stand-in for RevenueCat's error (com.revenuecat.purchases.PurchasesError).
 */
package com.revenuecat.purchases

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String get() = code.description

    override fun toString() = "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage)"
}
