/* Stand-in for the AppLovin SDK: MaxAdPlacer, with only the members the project calls. */
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void c(MaxAdPlacer placer) {}
}
