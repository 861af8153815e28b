/* Stand-in for a Yandex Mobile Ads SDK internal (obfuscated tw), with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class tw {
    public static void h0(ub.a_2 listener, fw owner, ub item) {}
}
