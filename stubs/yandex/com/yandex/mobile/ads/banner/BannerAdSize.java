/* Stand-in for the Yandex Mobile Ads SDK: BannerAdSize, with only the members the project calls. */
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {
    final int width;
    final int height;

    private BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * maxHeight becomes the height; the SDK's inline size adapts its height.
     */
    public static BannerAdSize inlineSize(Context context, int width, int maxHeight) {
        return new BannerAdSize(width, maxHeight);
    }

    public static BannerAdSize fixedSize(Context context, int width, int height) {
        return new BannerAdSize(width, height);
    }
}
