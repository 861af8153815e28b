/*
 * Stand-in for a RevenueCat package (com.revenuecat.purchases.Package): the product it sells.
 */
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class Package(val identifier: String, val product: StoreProduct)
