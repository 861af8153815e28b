/* Stand-in for the RevenueCat SDK: AmazonBilling, with only the members the project calls. */
package com.revenuecat.purchases.amazon;

public class AmazonBilling {
    public static void a(AmazonBilling billing) {}
}
