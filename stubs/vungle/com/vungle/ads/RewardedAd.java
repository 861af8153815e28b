/* Stand-in for the Vungle (Liftoff) SDK: RewardedAd; the user earns the reward when the ad is played to its end. */
package com.vungle.ads;

import android.content.Context;

public class RewardedAd extends r_2 {
    public RewardedAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setUserId(String userId) {
    }

    @Override
    protected void onPlayEnd() {
        if (getAdListener() instanceof RewardedAdListener) ((RewardedAdListener) getAdListener()).onAdRewarded(this);
    }
}
