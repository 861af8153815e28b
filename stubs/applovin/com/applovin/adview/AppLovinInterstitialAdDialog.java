/*
 * Stand-in for the AppLovin SDK: AppLovinInterstitialAdDialog. It shows the ad as a full-screen
 * dialog with the network's name: displayed when it opens, a tap is a click, hidden when closed.
 */
package com.applovin.adview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * Listeners are read only when each event fires, so setting them after showAndRender still takes
 * effect; no ad content is rendered, unlike the SDK.
 */
public final class AppLovinInterstitialAdDialog {
    private final Context context;
    private AppLovinAdClickListener clickListener;
    private AppLovinAdDisplayListener displayListener;

    AppLovinInterstitialAdDialog(Context context) {
        this.context = context;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void showAndRender(AppLovinAd ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            TextView view = new TextView(context);
            view.setText("AppLovin");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xFF0277BD);
            view.setOnClickListener(v -> {
                if (clickListener != null) clickListener.adClicked(ad);
            });
            dialog.setContentView(view);
            dialog.setOnDismissListener(d -> {
                if (displayListener != null) displayListener.adHidden(ad);
            });
            dialog.show();
            if (displayListener != null) displayListener.adDisplayed(ad);
        });
    }
}
