/* Stand-in for a Yandex Mobile Ads SDK internal class (obfuscated name com.yandex.mobile.ads.impl.p3_2). */
package com.yandex.mobile.ads.impl;

public class p3_2 {
}
