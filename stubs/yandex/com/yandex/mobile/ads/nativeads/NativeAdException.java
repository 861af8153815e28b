/* Stand-in for the Yandex Mobile Ads SDK: NativeAdException. Members the project calls only. */
package com.yandex.mobile.ads.nativeads;

public class NativeAdException extends Exception {
}
