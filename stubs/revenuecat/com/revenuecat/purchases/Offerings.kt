/*
 * Stand-in for RevenueCat's offerings answer (com.revenuecat.purchases.Offerings).
 */
package com.revenuecat.purchases

class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    operator fun get(identifier: String) = all[identifier]
}
