/* Stand-in for the Pangle SDK: PAGRewardedAdLoadListener, with only the members the project calls. */
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdLoadListener {
    void onAdLoaded(PAGRewardedAd ad);

    void onError(int code, String message);
}
