/* Stand-in for the Unity Ads SDK: BannerView, with only the members the project calls. */
package com.unity3d.services.banners;

public class BannerView {
    public static void a(BannerView view) {}
}
