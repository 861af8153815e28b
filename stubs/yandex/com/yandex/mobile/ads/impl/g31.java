/* Stand-in for a Yandex Mobile Ads SDK internal (obfuscated g31), with only the members the project calls. */
package com.yandex.mobile.ads.impl;

import com.monetization.ads.mediation.nativeads.MediatedNativeAd;

public class g31 {
    public static void b(MediatedNativeAd ad, g31 adapter, u11 models, l7 error) {}
}
