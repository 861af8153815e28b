/*
 * Stand-in for RevenueCat's price (com.revenuecat.purchases.models.Price): the text the store shows.
 */
package com.revenuecat.purchases.models

class Price(val formatted: String)
