/* Stand-in for an InMobi SDK internal (obfuscated Y9: its purchases query), with only the members the project calls. */
package com.inmobi.media;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public class Y9 {
    public static void b(Y9 owner, W9 request, BillingResult result, List<Purchase> purchases) {}
}
