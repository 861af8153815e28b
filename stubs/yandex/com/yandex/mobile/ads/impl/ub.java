/* Stand-in for a Yandex Mobile Ads SDK internal (obfuscated ub), with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class ub {
    public static class a_2 {
    }
}
