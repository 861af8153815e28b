/* Stand-in for the InMobi SDK: InMobiInterstitial (show reports displayed, rewards and dismissed), with only the members the project calls. */
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Collections;
import java.util.Map;

public class InMobiInterstitial {
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private AdMetaInfo fetched;
    private AdMetaInfo loaded;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {}

    public PreloadManager getPreloadManager() {
        return new PreloadManager() {
            @Override
            public void preload() {
                Fetch.MAIN.post(() -> {
                    if (placementId <= 0) {
                        listener.onAdFetchFailed(InMobiInterstitial.this, Fetch.failure(placementId));
                        return;
                    }
                    fetched = Fetch.bid(placementId);
                    listener.onAdFetchSuccessful(InMobiInterstitial.this, fetched);
                });
            }

            @Override
            public void load() {
                Fetch.MAIN.post(() -> answer(fetched));
            }
        };
    }

    public void load() {
        Fetch.MAIN.post(() -> answer(placementId > 0 ? Fetch.bid(placementId) : null));
    }

    private void answer(AdMetaInfo info) {
        loaded = info;
        if (info == null) listener.onAdLoadFailed(this, Fetch.failure(placementId));
        else listener.onAdLoadSucceeded(this, info);
    }

    public boolean isReady() {
        return loaded != null;
    }

    /**
     * Nothing is shown on screen. The displayed, empty rewards-unlocked and dismissed callbacks
     * are posted back to back, while the InMobi SDK opens a full-screen ad and reports dismissal
     * only when the user closes it.
     */
    public void show() {
        AdMetaInfo info = loaded;
        loaded = null;
        Map<Object, Object> rewards = Collections.emptyMap();
        Fetch.MAIN.post(() -> listener.onAdDisplayed(this, info));
        Fetch.MAIN.post(() -> listener.onRewardsUnlocked(this, rewards));
        Fetch.MAIN.post(() -> listener.onAdDismissed(this));
    }
}
