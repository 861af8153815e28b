/* Stand-in for the Yandex Mobile Ads SDK: NativeAd, with only the members the project calls. */
package com.yandex.mobile.ads.nativeads;

public interface NativeAd {
    NativeAdAssets getAdAssets();

    void setNativeAdEventListener(NativeAdEventListener listener);

    void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException;
}
