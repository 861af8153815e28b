/* Stand-in for the Yandex Mobile Ads SDK: mw0, with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class mw0 {
    public static void c(mw0 self, String message, Throwable error) {}
}
