/* Stand-in for a Yandex Mobile Ads SDK internal (obfuscated b30), as a type. */
package com.yandex.mobile.ads.impl;

public class b30 {
}
