/*
 * Stand-in for the Vungle (Liftoff) SDK: B_2, the interstitial ad (InterstitialAd). A load (of a bid
 * payload or not) gives a placeholder ad on the main thread; play shows it as a full-screen dialog with the
 * network's name until it is closed. No network calls are made.
 */
package com.vungle.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class B_2 extends r_2 {
    private final Handler main = new Handler(Looper.getMainLooper());
    private y_2 listener;

    public B_2(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(y_2 listener) {
        this.listener = listener;
    }

    public void load(String bidPayload) {
        main.post(() -> {
            if (listener == null) return;
            creativeId = placementId + (bidPayload == null ? "" : "-" + bidPayload.hashCode());
            listener.onAdLoaded(this);
        });
    }

    @Override
    public void play(Context context) {
        main.post(() -> {
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            TextView view = new TextView(context);
            view.setText("Vungle");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xFF2E7D32);
            view.setOnClickListener(v -> listener.onAdClicked(this));
            dialog.setContentView(view);
            dialog.setOnDismissListener(d -> listener.onAdEnd(this));
            dialog.show();
            listener.onAdStart(this);
            listener.onAdImpression(this);
        });
    }
}
