/* Stand-in for a Yandex Mobile Ads SDK internal (obfuscated ly0), with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class ly0 {
    public interface a_2 {
        void a(String message);
    }
}
