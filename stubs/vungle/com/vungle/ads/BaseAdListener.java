/* Stand-in for the Vungle (Liftoff) SDK: BaseAdListener, the callbacks every Vungle ad reports to. */
package com.vungle.ads;

public interface BaseAdListener {
    void onAdClicked(BaseAd baseAd);
    void onAdEnd(BaseAd baseAd);
    void onAdFailedToLoad(BaseAd baseAd, g0_2 adError);
    void onAdFailedToPlay(BaseAd baseAd, g0_2 adError);
    void onAdImpression(BaseAd baseAd);
    void onAdLeftApplication(BaseAd baseAd);
    void onAdLoaded(BaseAd baseAd);
    void onAdStart(BaseAd baseAd);
}
