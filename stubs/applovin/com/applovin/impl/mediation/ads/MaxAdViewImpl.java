/* Stand-in for the AppLovin SDK: MaxAdViewImpl, with only the members the project calls. */
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void i(MaxAdViewImpl view) {}
    public static void d(MaxAdViewImpl view, com.applovin.impl.mediation.ads.a_2.a_3 ad, com.applovin.impl.mediation.d_2.b_2 listener) {}
}
