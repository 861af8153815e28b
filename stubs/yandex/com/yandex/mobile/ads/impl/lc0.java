/* Stand-in for the Yandex Mobile Ads SDK: lc0, with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class lc0 {
    public static void b(lc0 task, com.yandex.mobile.ads.impl.vq data, com.yandex.mobile.ads.impl.mc0 listener) {}
}
