/* Stand-in for the Yandex Mobile Ads SDK: NativeAdImage, with only the members the project calls. */
package com.yandex.mobile.ads.nativeads;

public interface NativeAdImage {
    android.graphics.Bitmap getBitmap();
}
