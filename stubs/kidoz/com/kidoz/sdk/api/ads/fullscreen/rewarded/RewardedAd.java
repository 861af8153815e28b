/*
 * Stand-in for the Kidoz SDK: RewardedAd. Like the interstitial, shown as a full-screen dialog with
 * the network's name; closing it gives the reward first.
 */
package com.kidoz.sdk.api.ads.fullscreen.rewarded;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.kidoz.sdk.api.Kidoz;
import com.kidoz.sdk.api.general.KidozError;

/**
 * No ad is fetched and no video plays: load only checks that Kidoz is initialised, and any
 * dismissal of the plain dialog grants the reward before the close.
 */
public class RewardedAd {
    private final Activity activity;
    private final RewardedAdCallback callback;
    private boolean loaded = true;

    private RewardedAd(Activity activity, RewardedAdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static void load(Activity activity, RewardedAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!Kidoz.isInitialised()) callback.onAdFailedToLoad(new KidozError(10, "SDK is not initialized"));
            else callback.onAdLoaded(new RewardedAd(activity, callback));
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) {
                callback.onAdFailedToShow(new KidozError(11, "Activity is finishing"));
                return;
            }
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            TextView view = new TextView(activity);
            view.setText("Kidoz");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.BLACK);
            view.setBackgroundColor(0xFFFFCA28);
            dialog.setContentView(view);
            dialog.setOnDismissListener(d -> {
                callback.onRewardReceived();
                callback.onAdClosed(this);
            });
            dialog.show();
            callback.onAdShown(this);
            callback.onAdImpression();
        });
    }
}
