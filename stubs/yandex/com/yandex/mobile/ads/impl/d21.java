/* Stand-in for a Yandex Mobile Ads SDK internal class (obfuscated name com.yandex.mobile.ads.impl.d21). */
package com.yandex.mobile.ads.impl;

public class d21 {
    public static void d(d21 self, p3_2 value) {
    }
}
