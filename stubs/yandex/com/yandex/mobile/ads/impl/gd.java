/* Stand-in for the Yandex Mobile Ads SDK: gd, with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class gd {
    public static void b(gd task, com.yandex.mobile.ads.impl.fd data) {}
}
