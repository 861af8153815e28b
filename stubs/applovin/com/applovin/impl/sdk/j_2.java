/* Stand-in for the AppLovin SDK: j_2, with only the members the project calls. */
package com.applovin.impl.sdk;

public class j_2 {
    public static void r(j_2 sdk) {}
    public static void p(j_2 sdk) {}
    public static void g(j_2 sdk) {}
    public static void n(j_2 sdk, String message) {}
}
