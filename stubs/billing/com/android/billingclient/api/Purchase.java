/* Stand-in for Google Play Billing's Purchase. */
package com.android.billingclient.api;

public class Purchase {
}
