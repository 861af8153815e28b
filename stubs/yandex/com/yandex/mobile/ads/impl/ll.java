/* Stand-in for the Yandex Mobile Ads SDK: ll, with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class ll {
    public static void e(ll task, com.yandex.mobile.ads.impl.s6_2 data) {}
}
