/* Stand-in for the Yandex Mobile Ads SDK: ih1, with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class ih1 {
    public static void b(ih1 task, com.monetization.ads.common.AdImpressionData data) {}
}
