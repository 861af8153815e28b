/* Stand-in for the AppLovin SDK: fc, with only the members the project calls. */
package com.applovin.impl;

public class fc {
    public static void I(com.applovin.sdk.AppLovinAdRewardListener listener, com.applovin.sdk.AppLovinAd ad, java.util.Map<String, String> response) {}
    public static void r(com.applovin.sdk.AppLovinAdRewardListener listener, com.applovin.sdk.AppLovinAd ad, java.util.Map<?, ?> response) {}
    public static void p(com.applovin.adview.AppLovinAdViewEventListener listener, com.applovin.sdk.AppLovinAd ad, com.applovin.adview.AppLovinAdView view) {}
    public static void c(com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener listener, com.applovin.impl.sdk.nativeAd.AppLovinNativeAd ad) {}
}
