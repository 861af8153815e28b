/*
 * Stand-in for one RevenueCat offering (com.revenuecat.purchases.Offering): its packages.
 */
package com.revenuecat.purchases

class Offering(val availablePackages: List<Package>)
