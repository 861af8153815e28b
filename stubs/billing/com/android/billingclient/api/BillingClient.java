/* Stand-in for Google Play Billing: BillingClient, with only the members the project calls. */
package com.android.billingclient.api;

public abstract class BillingClient {
}
