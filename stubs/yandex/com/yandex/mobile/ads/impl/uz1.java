/* Stand-in for a Yandex Mobile Ads SDK internal (obfuscated uz1), with only the members the project calls. */
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public class uz1 {
    public static kk b(Bundle bundle) {
        return new kk();
    }
}
