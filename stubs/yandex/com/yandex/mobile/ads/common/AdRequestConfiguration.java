/* Stand-in for Yandex Mobile Ads' AdRequestConfiguration. */
package com.yandex.mobile.ads.common;

public class AdRequestConfiguration {
}
