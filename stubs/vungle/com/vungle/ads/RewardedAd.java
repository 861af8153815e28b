/* Stand-in for the Vungle (Liftoff) SDK: RewardedAd; the user earns the reward when the ad is played to its end. */
package com.vungle.ads;

import android.content.Context;

public class RewardedAd extends r_2 {
    private String userId;

    public RewardedAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    protected void onPlayEnd() {
        if (getAdListener() instanceof RewardedAdListener) ((RewardedAdListener) getAdListener()).onAdRewarded(this);
    }
}
