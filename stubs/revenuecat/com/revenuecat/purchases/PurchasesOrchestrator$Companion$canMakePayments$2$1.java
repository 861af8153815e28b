/* Stand-in for the RevenueCat SDK: PurchasesOrchestrator$Companion$canMakePayments$2$1, with only the members the project calls. */
package com.revenuecat.purchases;

public class PurchasesOrchestrator$Companion$canMakePayments$2$1 {
    public static void b(com.android.billingclient.api.BillingClient client, java.util.concurrent.atomic.AtomicBoolean done, com.revenuecat.purchases.interfaces.Callback<Boolean> callback) {}
}
