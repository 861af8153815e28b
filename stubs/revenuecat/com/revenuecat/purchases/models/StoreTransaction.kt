/*
 * Stand-in for RevenueCat's record of a store purchase (com.revenuecat.purchases.models.StoreTransaction).
 */
package com.revenuecat.purchases.models

class StoreTransaction
