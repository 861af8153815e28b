/*
 * Stand-in for RevenueCat's store product (com.revenuecat.purchases.models.StoreProduct): its id and
 * price.
 */
package com.revenuecat.purchases.models

class StoreProduct(val id: String, val price: Price)
