/* Stand-in for a Yandex Mobile Ads SDK internal (obfuscated yt0), with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class yt0 {
    public interface a_2 {
        void a(l7 error);
    }
}
