/* Stand-in for the RevenueCat SDK: PaywallEventsManager, with only the members the project calls. */
package com.revenuecat.purchases.paywalls.events;

public class PaywallEventsManager {
    public static void a(kotlin.jvm.functions.Function0<kotlin.Unit> action) {}
}
