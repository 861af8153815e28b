/*
 * Stand-in for the Unity Ads SDK: BannerView. Once Unity Ads is initialized it loads a plain
 * coloured view with the network's name; it reports shown when attached to a window, and a tap
 * is a click.
 */
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsLoadOptions;

/**
 * This stub extends TextView, while Unity's BannerView is a RelativeLayout.
 */
public class BannerView extends TextView {
    private IListener listener;
    private boolean loaded;

    public interface IListener {
        void onBannerLoaded(BannerView view);

        void onBannerShown(BannerView view);

        void onBannerClick(BannerView view);

        void onBannerFailedToLoad(BannerView view, BannerErrorInfo error);

        void onBannerLeftApplication(BannerView view);
    }

    /**
     * The placement id and size are ignored here, while Unity's banner loads that placement at
     * that size.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF37474F);
        setOnClickListener(v -> {
            if (listener != null && loaded) listener.onBannerClick(this);
        });
    }

    public static void a(BannerView view) {}

    public IListener getListener() {
        return listener;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load(UnityAdsLoadOptions options) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (!UnityAds.isInitialized() || UnityAds.noFill) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo(
                        UnityAds.isInitialized() ? BannerErrorCode.NO_FILL : BannerErrorCode.UNKNOWN,
                        UnityAds.isInitialized() ? "No fill" : "Unity Ads is not initialized"));
                return;
            }
            loaded = true;
            setText("Unity Ads");
            listener.onBannerLoaded(this);
            if (isAttachedToWindow()) listener.onBannerShown(this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null && loaded) listener.onBannerShown(this);
    }

    public void destroy() {
        listener = null;
        loaded = false;
        setText(null);
    }
}
