/* Stand-in for the Pangle SDK: PAGBannerAdLoadListener, with only the members the project calls. */
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdLoadListener {
    void onAdLoaded(PAGBannerAd ad);

    void onError(int code, String message);
}
