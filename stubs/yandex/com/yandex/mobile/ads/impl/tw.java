/* Stand-in for a Yandex Mobile Ads SDK internal (obfuscated tw), with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class tw {
    public static void h0(ub.a_2 listener, fw owner, ub item) {}
    public static void D(ub.a_2 listener, b30 data, ub item) {}
    public static void n(tw self, ed1 data, ub item, o80 event) {}
    public static void B(ub.a_2 listener, g92 data, ub item) {}
    public static void k(ub.a_2 listener, java.util.List<?> data, ub item) {}
    public static void U(ub.a_2 listener, Exception error, ub item) {}
}
