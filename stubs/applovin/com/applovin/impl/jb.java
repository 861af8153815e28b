/* Stand-in for the AppLovin SDK: jb, with only the members the project calls. */
package com.applovin.impl;

public class jb {
    public static void c(jb self, com.applovin.impl.sdk.ad.b_2 ad, Runnable callback) {}
}
