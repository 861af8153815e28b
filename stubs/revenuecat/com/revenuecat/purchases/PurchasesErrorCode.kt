/*
 * Stand-in for RevenueCat's error codes (com.revenuecat.purchases.PurchasesErrorCode): those this
 * stand-in answers with.
 */
package com.revenuecat.purchases

enum class PurchasesErrorCode(val description: String) {
    PurchaseNotAllowedError("The device or user is not allowed to make the purchase."),
}
