/* Stand-in for the Yandex Mobile Ads SDK: AdType, with only the members the project calls. */
package com.yandex.mobile.ads.common;

public enum AdType {
    BANNER, INTERSTITIAL, REWARDED, NATIVE, APP_OPEN_AD, UNKNOWN
}
