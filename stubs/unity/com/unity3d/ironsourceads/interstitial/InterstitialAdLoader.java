/* Stand-in for the Unity Ads SDK: InterstitialAdLoader, with only the members the project calls. */
package com.unity3d.ironsourceads.interstitial;

public class InterstitialAdLoader {
    public static void b(com.ironsource.xl task) {}
}
