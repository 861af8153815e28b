/* Stand-in for the AppLovin SDK: g_2, with only the members the project calls. */
package com.applovin.impl.mediation;

public class g_2 {
    public static void l(g_2 adapter) {}
    public static void c(g_2 adapter, com.applovin.impl.fe ad, Runnable task) {}
}
