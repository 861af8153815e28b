/* Stand-in for a Yandex Mobile Ads SDK internal (obfuscated ey0), with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class ey0 {
    public static void b(ey0 self, String key, String value) {}
}
