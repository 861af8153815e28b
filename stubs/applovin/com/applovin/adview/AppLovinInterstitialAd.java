/* Stand-in for the AppLovin SDK: AppLovinInterstitialAd, the factory of interstitial dialogs. */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public final class AppLovinInterstitialAd {
    private AppLovinInterstitialAd() {}

    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        // The sdk argument is ignored here; the real SDK ties the dialog to it.
        return new AppLovinInterstitialAdDialog(context);
    }
}
