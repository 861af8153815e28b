/* Stand-in for the AppLovin SDK: AppLovinAdRewardListener, with only the members the project calls. */
package com.applovin.sdk;

public interface AppLovinAdRewardListener {
}
