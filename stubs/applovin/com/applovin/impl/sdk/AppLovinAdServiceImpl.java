/* Stand-in for the AppLovin SDK: AppLovinAdServiceImpl, with only the members the project calls. */
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
    public static void g(AppLovinAdServiceImpl service, com.applovin.sdk.AppLovinAd ad, com.applovin.sdk.AppLovinAdLoadListener listener) {}
}
