/* Stand-in for the Unity Ads SDK: UnityBannerSize, in dp. */
package com.unity3d.services.banners;

public class UnityBannerSize {
    public static final UnityBannerSize standard = new UnityBannerSize(320, 50);
    public static final UnityBannerSize leaderboard = new UnityBannerSize(728, 90);

    /**
     * The width and height are ignored here, unlike Unity Ads, which keeps them.
     */
    public UnityBannerSize(int width, int height) {
    }
}
