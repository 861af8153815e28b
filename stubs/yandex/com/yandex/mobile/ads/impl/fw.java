/* Stand-in for a Yandex Mobile Ads SDK internal class (obfuscated name com.yandex.mobile.ads.impl.fw). */
package com.yandex.mobile.ads.impl;

public class fw {
}
