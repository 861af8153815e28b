/* Stand-in for AppLovin's AppLovinNativeAdImpl, with only the members the project calls. */
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.tl;

import legacyplayer.PlaybackHandle;

public class AppLovinNativeAdImpl {
    public static Object x(tl value) {
        return null;
    }

    public static Object y(PlaybackHandle handle, tl value) {
        return null;
    }
}
