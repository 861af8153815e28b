/* Stand-in for the RevenueCat SDK: BillingWrapper, with only the members the project calls. */
package com.revenuecat.purchases.google;

public class BillingWrapper {
    public static void e(kotlin.jvm.functions.Function1<Object, kotlin.Unit> callback) {}
}
