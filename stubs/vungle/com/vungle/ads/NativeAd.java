/* Stand-in for the Vungle (Liftoff) SDK: NativeAd. Its assets are plain placeholders; the views
   registered for interaction report a click when tapped and the impression when attached. */
package com.vungle.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Collection;

public class NativeAd extends p_2 {
    private FrameLayout rootView;
    private Collection<? extends View> clickableViews;
    private boolean impressed;

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdTitle() { return canPlayAd() ? "Vungle" : ""; }
    public String getAdBodyText() { return canPlayAd() ? "Native ad for " + getPlacementId() : ""; }
    public String getAdCallToActionText() { return canPlayAd() ? "Open" : ""; }
    /**
     * These are fixed values here: no star rating and an empty icon URL, where Vungle's ad gives
     * those of the loaded ad.
     */
    public Double getAdStarRating() { return null; }
    public String getAdSponsoredText() { return canPlayAd() ? "Liftoff" : ""; }
    public String getAppIcon() { return ""; }

    /**
     * The media and icon views are ignored here, while Vungle's SDK fills them with the ad's media
     * and icon.
     */
    public void registerViewForInteraction(FrameLayout rootView, View mediaView, ImageView iconView, Collection<? extends View> clickableViews) {
        this.rootView = rootView;
        this.clickableViews = clickableViews;
        for (View view : clickableViews) {
            view.setOnClickListener(v -> {
                if (getAdListener() != null) getAdListener().onAdClicked(this);
            });
        }
        if (rootView.isAttachedToWindow()) onImpression();
        else rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { onImpression(); }
            @Override public void onViewDetachedFromWindow(View v) {}
        });
    }

    public void unregisterView() {
        if (clickableViews != null) {
            for (View view : clickableViews) view.setOnClickListener(null);
        }
        clickableViews = null;
        rootView = null;
    }

    private void onImpression() {
        if (impressed || rootView == null) return;
        impressed = true;
        if (getAdListener() != null) getAdListener().onAdImpression(this);
    }
}
