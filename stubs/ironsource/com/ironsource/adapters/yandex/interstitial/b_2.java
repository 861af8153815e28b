/* Stand-in for the IronSource (LevelPlay) SDK: b_2, with only the members the project calls. */
package com.ironsource.adapters.yandex.interstitial;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

public class b_2 {
    public static void b(b_2 task) {}

    public static void c(InterstitialAdLoader loader, AdRequestConfiguration configuration) {}
}
