/* Stand-in for the Kidoz SDK: InterstitialAd. load answers on the main thread; show opens a
   full-screen dialog with a placeholder, and closing it closes the ad. */
package com.kidoz.sdk.api.ads.fullscreen.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.kidoz.sdk.api.general.KidozError;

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
            if (activity.isFinishing()) callback.onAdFailedToLoad(new KidozError(101, "Activity is finishing"));
            else callback.onAdLoaded(new InterstitialAd(activity, callback));
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        TextView placeholder = new TextView(activity);
        placeholder.setText("Kidoz");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.rgb(0xf9, 0xa8, 0x25));
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(d -> callback.onAdClosed(this));
        dialog.show();
        callback.onAdShown(this);
        callback.onAdImpression();
    }
}
