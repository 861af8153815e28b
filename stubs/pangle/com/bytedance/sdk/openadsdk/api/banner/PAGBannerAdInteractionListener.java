/* Stand-in for the Pangle SDK: PAGBannerAdInteractionListener, with only the members the project calls. */
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
