/* Stand-in for the AppLovin SDK: AppLovinAdLoadListener, with only the members the project calls. */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
