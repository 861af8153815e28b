/* Stand-in for the Vungle (Liftoff) SDK: RewardedAdListener. */
package com.vungle.ads;

public interface RewardedAdListener extends y_2 {
    void onAdRewarded(p_2 baseAd);
}
