/* Stand-in for a Yandex Mobile Ads SDK internal (obfuscated q5), with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class q5 {
    public interface a_2 {
        void a();
    }
}
