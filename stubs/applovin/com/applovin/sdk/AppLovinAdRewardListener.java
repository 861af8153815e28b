/*
 * Stand-in for the AppLovin SDK: AppLovinAdRewardListener, with only the members the project
 * calls. The verified reward's response is a plain Map, as the mediation's base answers it.
 */
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {
    @SuppressWarnings("rawtypes")
    void userRewardVerified(AppLovinAd ad, Map response);

    void userOverQuota(AppLovinAd ad, Map<String, String> response);

    void userRewardRejected(AppLovinAd ad, Map<String, String> response);

    void validationRequestFailed(AppLovinAd ad, int errorCode);
}
