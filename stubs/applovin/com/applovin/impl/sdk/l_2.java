/* Stand-in for an AppLovin SDK internal (obfuscated sdk.l), with the member the code calls. */
package com.applovin.impl.sdk;

import android.content.Context;

public class l_2 {
    public static void b(l_2 owner, com.applovin.impl.sdk.ad.b_2 ad, Context context) {
    }
}
