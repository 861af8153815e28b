/* Stand-in for the Yandex Mobile Ads SDK: RewardedAd (show reports shown, impression, reward and dismissed), with only the members the project calls. */
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.Main;

public class RewardedAd {
    private RewardedAdEventListener listener;
    private boolean shown;

    RewardedAd() {}

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        RewardedAdEventListener listener = this.listener;
        if (shown) {
            Main.HANDLER.post(() -> listener.onAdFailedToShow(new com.yandex.mobile.ads.common.AdError("Ad was already shown")));
            return;
        }
        shown = true;
        Main.HANDLER.post(listener::onAdShown);
        Main.HANDLER.post(() -> listener.onAdImpression(new ImpressionData()));
        // Always rewarded here; the SDK rewards only completed views.
        Main.HANDLER.post(() -> listener.onRewarded(new Reward()));
        Main.HANDLER.post(listener::onAdDismissed);
    }
}
