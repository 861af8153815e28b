/* Stand-in for the Vungle (Liftoff) SDK: p_2, its BaseAd (the public name points here). A load answers on the main thread: a placement id
   is required; the ad's creative is a plain placeholder named after the placement (or the bid payload). */
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class p_2 {
    private final Context context;
    private final String placementId;
    private BaseAdListener adListener;
    private String creativeId;
    private boolean loaded;

    protected p_2(Context context, String placementId) {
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
        // Any non-empty placement loads here without a request, so no-fill never happens, unlike
        // the SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                a(this, new g0_2(2, "Placement ID is invalid"));
                return;
            }
            loaded = true;
            creativeId = adMarkup == null || adMarkup.isEmpty() ? placementId : placementId + "-" + adMarkup.hashCode();
            onLoaded();
            b(this);
        });
    }

    /** Tells the ad's listener its load failed. */
    public static void a(p_2 ad, g0_2 error) {
        if (ad.adListener != null) ad.adListener.onAdFailedToLoad(ad, error);
    }

    /** Tells the ad's listener it loaded. */
    public static void b(p_2 ad) {
        if (ad.adListener != null) ad.adListener.onAdLoaded(ad);
    }

    /** Called once the ad is loaded, before the listener hears of it. */
    protected void onLoaded() {
    }
}
