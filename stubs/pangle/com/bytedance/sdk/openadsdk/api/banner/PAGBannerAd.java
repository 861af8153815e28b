/* Stand-in for the Pangle SDK: PAGBannerAd (a placeholder view of the requested size), with only the members the project calls. */
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;

import com.bytedance.sdk.openadsdk.api.PAGAd;

public class PAGBannerAd extends PAGAd {
    private View view;
    private PAGBannerAdInteractionListener listener;

    /**
     * Ignores placementId, unlike the SDK, which loads that placement's ad.
     */
    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        PAGBannerAd ad = new PAGBannerAd();
        answer(() -> {
            ad.view = placeholder("Pangle " + request.size.width + "x" + request.size.height);
            ad.view.setOnClickListener(v -> { if (ad.listener != null) ad.listener.onAdClicked(); });
            listener.onAdLoaded(ad);
        }, listener::onError);
    }

    public View getBannerView() {
        return view;
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        view = null;
    }
}
