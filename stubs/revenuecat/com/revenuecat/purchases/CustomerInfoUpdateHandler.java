/* Stand-in for the RevenueCat SDK: CustomerInfoUpdateHandler, with only the members the project calls. */
package com.revenuecat.purchases;

public class CustomerInfoUpdateHandler {
    public static void a(kotlin.jvm.functions.Function0<kotlin.Unit> action) {}
}
