/* Stand-in for the Yandex Mobile Ads SDK: NativeAdLoader, with only the members the project calls. */
package com.yandex.mobile.ads.nativeads;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.Main;

/**
 * The stub makes no network request, unlike the SDK; any non-empty id loads a fixed ad.
 */
public class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {}

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        NativeAdLoadListener listener = this.listener;
        String id = configuration.adUnitId;
        if (id == null || id.isEmpty()) Main.HANDLER.post(() -> listener.onAdFailedToLoad(new AdRequestError(2, "Invalid ad unit id")));
        else Main.HANDLER.post(() -> listener.onAdLoaded(new LoadedNativeAd()));
    }
}
