/*
 * Stand-in for the Kidoz SDK: InterstitialAd. Once Kidoz is initialized a load gives a placeholder
 * ad for the activity, shown as a full-screen dialog with the network's name until it is closed.
 */
package com.kidoz.sdk.api.ads.fullscreen.interstitial;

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
 * Unlike the real SDK, no ad is fetched: load only checks that Kidoz is initialised, and show
 * opens a plain full-screen dialog labelled Kidoz.
 */
public class InterstitialAd {
    private final Activity activity;
    private final InterstitialAdCallback callback;
    private boolean loaded = true;

    private InterstitialAd(Activity activity, InterstitialAdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static void load(Activity activity, InterstitialAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!Kidoz.isInitialised()) callback.onAdFailedToLoad(new KidozError(10, "SDK is not initialized"));
            else callback.onAdLoaded(new InterstitialAd(activity, callback));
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
            dialog.setOnDismissListener(d -> callback.onAdClosed(this));
            dialog.show();
            callback.onAdShown(this);
            callback.onAdImpression();
        });
    }
}
