/* Stand-in for the Vungle (Liftoff) SDK: r_2, its full-screen ad base (BaseFullscreenAd). */
package com.vungle.ads;

import android.content.Context;

public abstract class r_2 extends BaseAd {
    protected r_2(Context context, String placementId) {
        super(context, placementId);
    }

    public abstract void play(Context context);

    public static final class a {
        public static void e(r_2 ad) {}
        public static void g(r_2 ad) {}
    }
}
