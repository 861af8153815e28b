/* Stand-in for the Vungle (Liftoff) SDK: B_2, its InterstitialAd. */
package com.vungle.ads;

import android.content.Context;

public class B_2 extends r_2 {
    public B_2(Context context, String placementId) {
        super(context, placementId);
    }
}
