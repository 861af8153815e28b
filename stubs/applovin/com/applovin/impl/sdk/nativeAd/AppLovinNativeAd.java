/* Stand-in for the AppLovin SDK: AppLovinNativeAd, with only the members the project calls. */
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAd {
}
