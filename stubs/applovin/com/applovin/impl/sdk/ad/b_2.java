/* Stand-in for the AppLovin SDK: b_2, with only the members the project calls. */
package com.applovin.impl.sdk.ad;

public class b_2 {
    public static Object X(b_2 ad, com.applovin.impl.tl value) {
        return null;
    }
}
