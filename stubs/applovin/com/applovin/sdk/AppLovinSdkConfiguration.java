/* Stand-in for the AppLovin SDK: AppLovinSdkConfiguration, what an initialization reports. */
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {}
}
