/* Stand-in for a Yandex Mobile Ads SDK internal class (obfuscated name com.yandex.mobile.ads.impl.lk0). */
package com.yandex.mobile.ads.impl;

public class lk0 {
}
