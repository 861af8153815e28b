/* Stand-in for a Yandex Mobile Ads SDK internal class (obfuscated name com.yandex.mobile.ads.impl.vm1). */
package com.yandex.mobile.ads.impl;

import android.app.Activity;

public class vm1 {
    public static void b(vm1 self, Activity activity) {
    }
}
