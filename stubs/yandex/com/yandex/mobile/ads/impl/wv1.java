/* Stand-in for a Yandex Mobile Ads SDK internal class (obfuscated name com.yandex.mobile.ads.impl.wv1). */
package com.yandex.mobile.ads.impl;

import android.graphics.SurfaceTexture;

public class wv1 {
    public static void a(wv1 self, SurfaceTexture texture) {
    }
}
