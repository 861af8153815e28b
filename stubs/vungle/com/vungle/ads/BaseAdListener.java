/* Stand-in for the Vungle (Liftoff) SDK: BaseAdListener, the callbacks every Vungle ad reports to. */
package com.vungle.ads;

public interface BaseAdListener {
    void onAdClicked(p_2 baseAd);
    void onAdEnd(p_2 baseAd);
    void onAdFailedToLoad(p_2 baseAd, g0_2 adError);
    void onAdFailedToPlay(p_2 baseAd, g0_2 adError);
    void onAdImpression(p_2 baseAd);
    void onAdLeftApplication(p_2 baseAd);
    void onAdLoaded(p_2 baseAd);
    void onAdStart(p_2 baseAd);
}
