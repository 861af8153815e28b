/* Stand-in for a class of ironSource's Yandex adapter (obfuscated name com.ironsource.adapters.yandex.interstitial.b_2). */
package com.ironsource.adapters.yandex.interstitial;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

public class b_2 {
    public static void c(InterstitialAdLoader loader, AdRequestConfiguration configuration) {
    }
}
