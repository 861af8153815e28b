/* Stand-in for the Pangle SDK: PAGInterstitialAd (show reports shown and dismissed), with only the members the project calls. */
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGAd;

public class PAGInterstitialAd extends PAGAd {
    private PAGInterstitialAdInteractionListener listener;

    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        PAGInterstitialAd ad = new PAGInterstitialAd();
        answer(() -> listener.onAdLoaded(ad), listener::onError);
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows nothing and reports dismissal without waiting for the user.
     */
    public void show(Activity activity) {
        PAGInterstitialAdInteractionListener listener = this.listener;
        post(listener::onAdShowed);
        post(listener::onAdDismissed);
    }
}
