/* Stand-in for a Yandex Mobile Ads SDK internal class (obfuscated name com.yandex.mobile.ads.impl.ri0). */
package com.yandex.mobile.ads.impl;

import java.util.HashSet;

public class ri0 {
    public static void b(HashSet<?> values, lk0 value) {
    }
}
