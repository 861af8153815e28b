/* Stand-in for a Yandex Mobile Ads SDK internal (obfuscated ed1), as a type. */
package com.yandex.mobile.ads.impl;

public class ed1 {
}
