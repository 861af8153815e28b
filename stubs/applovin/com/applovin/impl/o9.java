/* Stand-in for the AppLovin SDK: o9, with only the members the project calls. */
package com.applovin.impl;

public class o9 {
    public static void e(o9 task) {}
    public static void f(com.applovin.impl.adview.g_2 view, Runnable task) {}
}
