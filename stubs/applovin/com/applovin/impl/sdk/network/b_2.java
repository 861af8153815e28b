/* Stand-in for the AppLovin SDK: b_2, with only the members the project calls. */
package com.applovin.impl.sdk.network;

public class b_2 {
    public static void d(b_2 request) {}
    public static void e(b_2 request) {}
}
