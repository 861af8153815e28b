/* Stand-in for the Pangle SDK: PAGRewardedAd (show reports shown, reward and dismissed), with only the members the project calls. */
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGAd;

public class PAGRewardedAd extends PAGAd {
    private PAGRewardedAdInteractionListener listener;

    public static void loadAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        PAGRewardedAd ad = new PAGRewardedAd();
        answer(() -> listener.onAdLoaded(ad), listener::onError);
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Grants the reward unwatched, unlike the SDK's full-screen ad.
     */
    public void show(Activity activity) {
        PAGRewardedAdInteractionListener listener = this.listener;
        post(listener::onAdShowed);
        post(() -> listener.onUserEarnedReward(new PAGRewardItem()));
        post(listener::onAdDismissed);
    }
}
