/*
 * Stand-in for RevenueCat's customer info (com.revenuecat.purchases.CustomerInfo): the product ids of
 * the customer's active subscriptions.
 */
package com.revenuecat.purchases

class CustomerInfo(val activeSubscriptions: Set<String>)
