/*
 * Stand-in for the Google Mobile Ads SDK's full-screen ad activity: it shows a loaded interstitial
 * or rewarded ad as a full-screen dialog with the network's name. Opening it reports the showing,
 * the impression and its paid value; a tap is a click; closing it rewards (rewarded ads) and
 * reports the dismissal.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class StandInFullScreenAd {
    private StandInFullScreenAd() {}

    public static ResponseInfo newResponse() {
        return new ResponseInfo();
    }

    public static void show(Activity activity, FullScreenContentCallback callback, OnPaidEventListener paid, Runnable reward) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) {
                if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(1, "The activity is finishing.", "com.google.android.gms.ads"));
                return;
            }
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            TextView view = new TextView(activity);
            view.setText("AdMob");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xFFC62828);
            view.setOnClickListener(v -> {
                if (callback != null) callback.onAdClicked();
            });
            dialog.setContentView(view);
            dialog.setOnDismissListener(d -> {
                if (reward != null) reward.run();
                if (callback != null) callback.onAdDismissedFullScreenContent();
            });
            dialog.show();
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (paid != null) paid.onPaidEvent(AdValue.unknown());
        });
    }
}
