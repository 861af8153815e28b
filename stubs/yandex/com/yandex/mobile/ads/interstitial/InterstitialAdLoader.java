/* Stand-in for Yandex Mobile Ads' InterstitialAdLoader. */
package com.yandex.mobile.ads.interstitial;

public class InterstitialAdLoader {
}
