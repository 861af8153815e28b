/* Stand-in for the Yandex Mobile Ads SDK: MediatedNativeAd, as a type. */
package com.monetization.ads.mediation.nativeads;

public class MediatedNativeAd {
}
