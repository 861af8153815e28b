/* Stand-in for the Yandex Mobile Ads SDK: InterstitialAdLoader, with only the members the project calls. */
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.Main;

/**
 * Unlike the SDK, which requests an ad over the network, this stub never does; any non-empty ad
 * unit id loads.
 */
public class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {}

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        InterstitialAdLoadListener listener = this.listener;
        String id = configuration.getAdUnitId();
        if (id == null || id.isEmpty()) Main.HANDLER.post(() -> listener.onAdFailedToLoad(new AdRequestError(2, "Invalid ad unit id")));
        else Main.HANDLER.post(() -> listener.onAdLoaded(new InterstitialAd()));
    }
}
