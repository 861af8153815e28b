/* Stand-in for the Unity Ads SDK: BannerAdLoader, with only the members the project calls. */
package com.unity3d.ironsourceads.banner;

public class BannerAdLoader {
    public static void b(com.ironsource.xl task) {}
}
