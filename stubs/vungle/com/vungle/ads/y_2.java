/* Stand-in for the Vungle (Liftoff) SDK: y_2, the interstitial ad's listener (InterstitialAdListener). */
package com.vungle.ads;

public interface y_2 {
    void onAdLoaded(BaseAd ad);

    void onAdFailedToLoad(BaseAd ad, g0_2 error);

    void onAdStart(BaseAd ad);

    void onAdImpression(BaseAd ad);

    void onAdClicked(BaseAd ad);

    void onAdLeftApplication(BaseAd ad);

    void onAdEnd(BaseAd ad);

    void onAdFailedToPlay(BaseAd ad, g0_2 error);
}
