/* Stand-in for the Vungle (Liftoff) SDK: f0_2, its VungleBannerView. A loaded banner shows a plain
   placeholder; it reports its impression when it is attached to a window, a click when tapped. */
package com.vungle.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The adSize argument is never used, and the placeholder fills whatever space its parent gives it.
 * The Vungle SDK, by contrast, sizes its banner from the size it is given.
 */
public class f0_2 extends FrameLayout {
    private final p_2 ad;
    private o_2 adListener;
    private boolean impressed;

    public f0_2(Context context, String placementId, e0_2 adSize) {
        super(context);
        ad = new p_2(context, placementId) {
            @Override
            protected void onLoaded() {
                TextView placeholder = new TextView(getContext());
                placeholder.setText("Vungle");
                placeholder.setGravity(Gravity.CENTER);
                placeholder.setTextColor(Color.WHITE);
                placeholder.setBackgroundColor(Color.rgb(0x2e, 0x7d, 0x32));
                placeholder.setOnClickListener(v -> {
                    if (adListener != null) adListener.onAdClicked(ad);
                });
                removeAllViews();
                addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        };
    }

    public o_2 getAdListener() {
        return adListener;
    }

    public void setAdListener(o_2 listener) {
        adListener = listener;
        ad.setAdListener(listener);
    }

    public void load(String adMarkup) {
        ad.load(adMarkup);
    }

    public void finishAd() {
        removeAllViews();
        ad.setAdListener(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!impressed && ad.canPlayAd() && adListener != null) {
            impressed = true;
            adListener.onAdImpression(ad);
        }
    }
}
