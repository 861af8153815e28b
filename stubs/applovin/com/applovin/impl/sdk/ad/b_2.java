/* Stand-in for an AppLovin SDK internal (obfuscated sdk.ad.b: an ad), as a type. */
package com.applovin.impl.sdk.ad;

public class b_2 {
    public static Object G(com.applovin.impl.tl ad) {
        return ad;
    }

    public static Object y(com.applovin.impl.tl ad) {
        return ad;
    }

    public static Object B(com.applovin.impl.tl ad) {
        return ad;
    }
}
