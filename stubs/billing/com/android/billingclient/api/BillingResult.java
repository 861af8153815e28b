/* Stand-in for Google Play Billing's BillingResult. */
package com.android.billingclient.api;

public class BillingResult {
}
