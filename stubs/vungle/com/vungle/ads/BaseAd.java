/* Stand-in for the Vungle (Liftoff) SDK: BaseAd. A load answers on the main thread: a placement id
   is required; the ad's creative is a plain placeholder named after the placement (or the bid payload). */
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseAd {
    private final Context context;
    private final String placementId;
    private BaseAdListener adListener;
    private String creativeId;
    private boolean loaded;

    protected BaseAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public Context getContext() {
        return context;
    }

    public String getPlacementId() {
        return placementId;
    }

    public BaseAdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(BaseAdListener listener) {
        adListener = listener;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public boolean canPlayAd() {
        return loaded;
    }

    public void load(String adMarkup) {
        new Handler(Looper.getMainLooper()).post(() -> {
            BaseAdListener listener = adListener;
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) listener.onAdFailedToLoad(this, new g0_2(2, "Placement ID is invalid"));
                return;
            }
            loaded = true;
            creativeId = adMarkup == null || adMarkup.isEmpty() ? placementId : placementId + "-" + adMarkup.hashCode();
            onLoaded();
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    /** Called once the ad is loaded, before the listener hears of it. */
    protected void onLoaded() {
    }
}
