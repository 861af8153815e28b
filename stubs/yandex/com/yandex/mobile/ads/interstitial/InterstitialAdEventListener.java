/* Stand-in for the Yandex Mobile Ads SDK: InterstitialAdEventListener, with only the members the project calls. */
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

public interface InterstitialAdEventListener {
    void onAdShown();
    void onAdFailedToShow(AdError error);
    void onAdDismissed();
    void onAdImpression(ImpressionData impressionData);}
