/* Stand-in for a Yandex Mobile Ads SDK internal (obfuscated t5), with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class t5_2 {
    public static void c(t5_2 self, lk0 value) {}
}
