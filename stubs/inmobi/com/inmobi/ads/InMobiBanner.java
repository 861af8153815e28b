/* Stand-in for the InMobi SDK: InMobiBanner (a placeholder view), with only the members the project calls. */
package com.inmobi.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Collections;
import java.util.Map;

public class InMobiBanner extends FrameLayout {
    public enum AnimationType { ANIMATION_OFF }

    private final long placementId;
    private BannerAdEventListener listener;
    private AdMetaInfo fetched;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    /**
     * This setter and the two below ignore their arguments, while the InMobi SDK applies the
     * extras, auto-refresh and animation.
     */
    public void setExtras(Map<String, String> extras) {}

    public void setEnableAutoRefresh(boolean enabled) {}

    public void setAnimationType(AnimationType type) {}

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public PreloadManager getPreloadManager() {
        return new PreloadManager() {
            @Override
            public void preload() {
                Fetch.MAIN.post(() -> {
                    if (placementId <= 0) {
                        listener.onAdFetchFailed(InMobiBanner.this, Fetch.failure(placementId));
                        return;
                    }
                    fetched = Fetch.bid(placementId);
                    listener.onAdFetchSuccessful(InMobiBanner.this, fetched);
                });
            }

            @Override
            public void load() {
                Fetch.MAIN.post(() -> show(fetched));
            }
        };
    }

    /**
     * Nothing is requested from a server: a positive placement id always loads the placeholder
     * view with a fixed bid of 1.0, and any other id fails.
     */
    public void load() {
        Fetch.MAIN.post(() -> show(placementId > 0 ? Fetch.bid(placementId) : null));
    }

    private void show(AdMetaInfo info) {
        if (info == null) {
            listener.onAdLoadFailed(this, Fetch.failure(placementId));
            return;
        }
        removeAllViews();
        TextView view = new TextView(getContext());
        view.setText("InMobi");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(176, 96, 0));
        view.setTextColor(Color.WHITE);
        view.setOnClickListener(v -> listener.onAdClicked(this, Collections.emptyMap()));
        addView(view, new LayoutParams(-1, -1));
        listener.onAdLoadSucceeded(this, info);
    }

    public void destroy() {
        removeAllViews();
    }
}
