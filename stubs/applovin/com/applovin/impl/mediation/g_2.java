/* Stand-in for an AppLovin SDK internal (obfuscated mediation.g: an adapter wrapper), with the members the code calls. */
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public class g_2 {
    public static void n(g_2 adapter, MaxAdapterResponseParameters parameters, Activity activity) {
    }

    public static void e(g_2 adapter, String type, Runnable action) {
    }
}
