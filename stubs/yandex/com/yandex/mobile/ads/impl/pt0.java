/* Stand-in for the Yandex Mobile Ads SDK: pt0, with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class pt0 {
    public static void b(pt0 task, com.yandex.mobile.ads.impl.wa2 data, com.yandex.mobile.ads.impl.ra2 listener) {}
}
