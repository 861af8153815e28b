/*
 * Stand-in for the IronSource (LevelPlay) SDK: IronSourceBannerLayout, the LevelPlay banner. A
 * loaded banner is a plain coloured view with the network's name; a tap reports a click, and its
 * first attachment to a window an impression.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    private ISBannerSize size = ISBannerSize.BANNER;
    private String placementName;
    private boolean destroyed;
    private boolean impression;
    LevelPlayBannerListener listener;
    AdInfo adInfo;

    public IronSourceBannerLayout(Context context) {
        super(context);
    }

    public void setBannerSize(ISBannerSize size) {
        this.size = size;
    }

    public ISBannerSize getSize() {
        return size;
    }

    public String getPlacementName() {
        return placementName;
    }

    public void setPlacementName(String name) {
        placementName = name;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
        this.listener = listener;
    }

    public Activity getActivity() {
        Context context = getContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    /** A copy of this layout, for the SDK's refresh. */
    public IronSourceBannerLayout b() {
        IronSourceBannerLayout copy = new IronSourceBannerLayout(getContext());
        copy.setBannerSize(size);
        copy.setPlacementName(placementName);
        return copy;
    }

    void render(AdInfo info) {
        adInfo = info;
        removeAllViews();
        TextView view = new TextView(getContext());
        view.setText("ironSource");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF6A1B9A);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(adInfo);
        });
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (isAttachedToWindow()) onAttachedToWindow();
    }

    void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adInfo != null && !impression && !destroyed) {
            impression = true;
            IronSource.reportImpression("banner", adInfo);
        }
    }
}
