/* Stand-in for the Yandex Mobile Ads SDK: NativeAdMedia, with only the members the project calls. */
package com.yandex.mobile.ads.nativeads;

public interface NativeAdMedia {
    float getAspectRatio();
}
