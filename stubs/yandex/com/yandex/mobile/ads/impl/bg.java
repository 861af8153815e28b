/* Stand-in for a Yandex Mobile Ads SDK internal class (obfuscated name com.yandex.mobile.ads.impl.bg). */
package com.yandex.mobile.ads.impl;

public class bg {
    public static class a_2 {
        public static void j(a_2 self, fw value) {
        }
    }
}
