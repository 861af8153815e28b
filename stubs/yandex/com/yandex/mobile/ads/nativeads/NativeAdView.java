/* Stand-in for the Yandex Mobile Ads SDK: NativeAdView, with only the members the project calls. */
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }
}
