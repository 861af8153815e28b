/* Stand-in for the IronSource (LevelPlay) SDK: LevelPlayNativeAd, with only the members the project calls. */
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public static void f(LevelPlayNativeAd ad, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo info) {}
}
