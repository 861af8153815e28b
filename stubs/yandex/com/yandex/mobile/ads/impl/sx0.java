/* Stand-in for a Yandex Mobile Ads SDK internal (obfuscated sx0), with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class sx0 {
    public static boolean d(int a, int b, int c, int d, int e) {
        return false;
    }
}
