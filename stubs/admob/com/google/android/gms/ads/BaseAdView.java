/*
 * Stand-in for the Google Mobile Ads SDK: BaseAdView, a banner. A load fills it with a plain
 * coloured view with the network's name; its first attachment to a window reports the paid value
 * of the impression, and a tap a click. No network calls are made.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean impression;

    protected BaseAdView(Context context) {
        super(context);
    }

    /**
     * This stub lets the size be set again; the Mobile Ads SDK throws IllegalStateException when a
     * banner's size is set a second time.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Likewise the unit id may be reset here, where the Mobile Ads SDK throws
     * IllegalStateException on a second call.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // With no ad listener this stub loads and shows nothing, while the Mobile Ads SDK
            // loads the ad whether or not a listener is set.
            if (adListener == null) return;
            if (adSize == null || adUnitId == null || adUnitId.isEmpty()) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                        "The ad size and ad unit ID must be set before loadAd is called.", "com.google.android.gms.ads"));
                return;
            }
            removeAllViews();
            TextView view = new TextView(getContext());
            view.setText("AdMob");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xFFC62828);
            view.setOnClickListener(v -> {
                if (adListener != null) adListener.onAdClicked();
            });
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            responseInfo = new ResponseInfo();
            impression = false;
            adListener.onAdLoaded();
            if (isAttachedToWindow()) onAttachedToWindow();
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        adListener = null;
        onPaidEventListener = null;
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (responseInfo != null && !impression && onPaidEventListener != null) {
            impression = true;
            onPaidEventListener.onPaidEvent(AdValue.unknown());
        }
    }
}
