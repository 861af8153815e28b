/*
 * Stand-in for RevenueCat's offerings answer (com.revenuecat.purchases.Offerings): the current offering.
 */
package com.revenuecat.purchases

class Offerings(val current: Offering?)
