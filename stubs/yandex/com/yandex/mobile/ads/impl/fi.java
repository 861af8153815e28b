/* Stand-in for a Yandex Mobile Ads SDK internal class (obfuscated name com.yandex.mobile.ads.impl.fi). */
package com.yandex.mobile.ads.impl;

public class fi {
    public static void c(fi self, s6_2 value, i22 other) {}

    public static void d(fi self, i22 value) {
    }
}
