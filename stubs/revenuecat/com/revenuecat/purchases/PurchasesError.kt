/*
 * Stand-in for RevenueCat's error (com.revenuecat.purchases.PurchasesError).
 */
package com.revenuecat.purchases

class PurchasesError
