/*
 * Stand-in for the IronSource (LevelPlay) SDK: ISDemandOnlyBannerLayout, a demand-only banner of
 * one instance. A loaded banner is a plain coloured view with the network's name; its first
 * attachment to a window reports it shown, and a tap a click.
 */
package com.ironsource.mediationsdk.demandOnly;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Unlike the real SDK, which displays the ad the network served, this stub's render shows only a
 * fixed purple text view, and nothing is loaded over the network.
 */
public class ISDemandOnlyBannerLayout extends FrameLayout {
    private ISDemandOnlyBannerListener listener;
    private String instanceId;
    private TextView bannerView;
    private boolean destroyed;
    private boolean shown;

    public ISDemandOnlyBannerLayout(Activity activity) {
        super(activity);
    }

    public void setBannerDemandOnlyListener(ISDemandOnlyBannerListener listener) {
        this.listener = listener;
    }

    public ISDemandOnlyBannerListener getBannerDemandOnlyListener() {
        return listener;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public View getBannerView() {
        return bannerView;
    }

    public void render(String instanceId) {
        this.instanceId = instanceId;
        bannerView = new TextView(getContext());
        bannerView.setText("ironSource");
        bannerView.setGravity(Gravity.CENTER);
        bannerView.setTextColor(Color.WHITE);
        bannerView.setBackgroundColor(0xFF6A1B9A);
        bannerView.setOnClickListener(v -> {
            if (listener != null) listener.onBannerAdClicked(instanceId);
        });
        addView(bannerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (isAttachedToWindow()) onAttachedToWindow();
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        bannerView = null;
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (bannerView != null && !shown && listener != null) {
            shown = true;
            listener.onBannerAdShown(instanceId);
        }
    }
}
