/* Stand-in for a Yandex Mobile Ads SDK internal (obfuscated ye0), with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class ye0 {
    public interface a_2 {
        boolean a(int a, int b, int c, int d, int e);
    }

    public static boolean c(int a, int b, int c, int d, int e) {
        return false;
    }
}
