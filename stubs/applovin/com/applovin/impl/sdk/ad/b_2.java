/* Stand-in for an AppLovin SDK internal (obfuscated sdk.ad.b: an ad), with only the members the project calls. */
package com.applovin.impl.sdk.ad;

public class b_2 {
    public static Object R(com.applovin.impl.tl value) {
        return null;
    }

    public static Object x(com.applovin.impl.tl value) {
        return null;
    }

    public static Object N(com.applovin.impl.tl value) {
        return null;
    }

    public static Object X(b_2 ad, com.applovin.impl.tl value) {
        return null;
    }
}
