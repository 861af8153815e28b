/* Stand-in for the Vungle (Liftoff) SDK: BaseAd, a loaded ad of one placement and its creative. */
package com.vungle.ads;

import android.content.Context;

public abstract class BaseAd {
    protected final Context context;
    protected final String placementId;
    protected String creativeId;

    protected BaseAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public String getCreativeId() {
        return creativeId;
    }
}
