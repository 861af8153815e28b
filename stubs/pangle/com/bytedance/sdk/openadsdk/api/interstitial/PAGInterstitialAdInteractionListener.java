/* Stand-in for the Pangle SDK: PAGInterstitialAdInteractionListener, with only the members the project calls. */
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdInteractionListener {
    void onAdShowed();

    void onAdDismissed();
}
