/*
 * Stand-in for the IronSource (LevelPlay) SDK: LevelPlayBannerAdView, the banner of one ad unit.
 * Once IronSource is initialized it loads a plain coloured view with the network's name; a tap
 * reports a click. No network calls are made.
 */
package com.unity3d.mediation.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.ironsource.mediationsdk.IronSource;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayAdSize;

public class LevelPlayBannerAdView extends TextView {
    private final String adUnitId;
    private LevelPlayBannerAdViewListener listener;
    private LevelPlayAdInfo info;

    public LevelPlayBannerAdView(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF6A1B9A);
        setOnClickListener(v -> {
            if (listener != null && info != null) listener.onAdClicked(info);
        });
    }

    /**
     * Ignored here; the SDK sizes the banner by it.
     */
    public void setAdSize(LevelPlayAdSize size) {
    }

    public void setBannerListener(LevelPlayBannerAdViewListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (!IronSource.isInitialized()) {
                listener.onAdLoadFailed(new LevelPlayAdError(508, "Init not finished"));
                return;
            }
            info = new LevelPlayAdInfo(adUnitId);
            setText("ironSource");
            listener.onAdLoaded(info);
        });
    }

    /**
     * Does nothing here; the SDK pauses refresh.
     */
    public void pauseAutoRefresh() {
    }

    public void destroy() {
        listener = null;
        info = null;
        setText(null);
    }
}
