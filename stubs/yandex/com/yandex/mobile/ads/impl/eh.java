/* Stand-in for the Yandex Mobile Ads SDK: eh, with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class eh {
    public static void i(eh task, com.yandex.mobile.ads.impl.p3_2 data) {}
}
