/* Stand-in for the AppLovin SDK: AppLovinAd. Members the project calls only. */
package com.applovin.sdk;

public interface AppLovinAd {
}
