/* Stand-in for the Kidoz SDK: InterstitialAdCallback. */
package com.kidoz.sdk.api.ads.fullscreen.interstitial;

import com.kidoz.sdk.api.general.KidozError;

public interface InterstitialAdCallback {
    void onAdLoaded(InterstitialAd interstitialAd);
    void onAdFailedToLoad(KidozError kidozError);
    void onAdShown(InterstitialAd interstitialAd);
    void onAdFailedToShow(KidozError kidozError);
    void onAdImpression();
    void onAdClosed(InterstitialAd interstitialAd);
}
