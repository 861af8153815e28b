/* Stand-in for the AppLovin SDK: g_2 (an adapter wrapper), with only the members the project calls. */
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public class g_2 {
    public static void l(g_2 adapter) {}
    public static void c(g_2 adapter, com.applovin.impl.fe ad, Runnable task) {}
    public static void n(g_2 adapter, MaxAdapterResponseParameters parameters, Activity activity) {}
    public static void e(g_2 adapter, String type, Runnable action) {}
}
