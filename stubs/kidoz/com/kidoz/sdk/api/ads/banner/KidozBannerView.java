/*
 * Stand-in for the Kidoz SDK: KidozBannerView. Once Kidoz is initialized it loads a plain coloured
 * view with the network's name; show reports shown and an impression.
 */
package com.kidoz.sdk.api.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.kidoz.sdk.api.Kidoz;
import com.kidoz.sdk.api.general.KidozError;

/**
 * Shows a fixed yellow label instead of an ad from the network; load only checks that Kidoz is
 * initialised and makes no request.
 */
public class KidozBannerView extends TextView {
    private final Handler main = new Handler(Looper.getMainLooper());
    private BannerAdCallback listener;
    private boolean loaded;

    public KidozBannerView(Activity activity) {
        super(activity);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(0xFFFFCA28);
    }

    public void setKidozBannerListener(BannerAdCallback listener) {
        this.listener = listener;
    }

    public void setLayoutWithoutShowing() {
        setText(null);
    }

    public void load() {
        main.post(() -> {
            if (listener == null) return;
            if (!Kidoz.isInitialised()) {
                listener.onAdFailedToLoad(new KidozError(10, "SDK is not initialized"));
                return;
            }
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public void show() {
        main.post(() -> {
            if (listener == null) return;
            if (!loaded) {
                listener.onAdFailedToShow(new KidozError(11, "Banner is not loaded"));
                return;
            }
            setText("Kidoz");
            listener.onAdShown();
            listener.onAdImpression();
        });
    }

    public void destroy() {
        loaded = false;
        listener = null;
        setText(null);
    }
}
