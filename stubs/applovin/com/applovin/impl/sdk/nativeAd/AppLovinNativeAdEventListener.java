/* Stand-in for the AppLovin SDK: AppLovinNativeAdEventListener, with only the members the project calls. */
package com.applovin.impl.sdk.nativeAd;

public interface AppLovinNativeAdEventListener {
}
