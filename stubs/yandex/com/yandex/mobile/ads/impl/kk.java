/* Stand-in for a Yandex Mobile Ads SDK internal (obfuscated kk: a bundle-restored value), with only the members the project calls. */
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public class kk {
    public interface a_2 {
        kk fromBundle_2(Bundle bundle);
    }
}
