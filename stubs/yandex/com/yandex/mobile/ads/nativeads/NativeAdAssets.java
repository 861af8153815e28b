/* Stand-in for the Yandex Mobile Ads SDK: NativeAdAssets, with only the members the project calls. */
package com.yandex.mobile.ads.nativeads;

public interface NativeAdAssets {
    String getTitle();
    String getSponsored();
    String getDomain();
    String getAge();
    String getCallToAction();
    String getPrice();
    String getWarning();
    String getBody();
    NativeAdImage getIcon();
    NativeAdImage getImage();
    NativeAdMedia getMedia();
    Float getRating();
    String getReviewCount();
    boolean isFeedbackAvailable();
}
