/* Stand-in for the Yandex Mobile Ads SDK: zw0, with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class zw0 {
    public static void c(zw0 task, android.content.Context context, com.yandex.mobile.ads.impl.wq data) {}
}
