/* Stand-in for the Yandex Mobile Ads SDK: InterstitialAd (show reports shown, impression and dismissed), with only the members the project calls. */
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.Main;

public class InterstitialAd {
    private InterstitialAdEventListener listener;
    private boolean shown;

    InterstitialAd() {}

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * This stub displays nothing; the SDK shows a full-screen ad.
     */
    public void show(Activity activity) {
        InterstitialAdEventListener listener = this.listener;
        if (shown) {
            Main.HANDLER.post(() -> listener.onAdFailedToShow(new com.yandex.mobile.ads.common.AdError("Ad was already shown")));
            return;
        }
        shown = true;
        Main.HANDLER.post(listener::onAdShown);
        Main.HANDLER.post(() -> listener.onAdImpression(new ImpressionData()));
        Main.HANDLER.post(listener::onAdDismissed);
    }
}
