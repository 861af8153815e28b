/* Stand-in for a Yandex Mobile Ads SDK internal (obfuscated g92), as a type. */
package com.yandex.mobile.ads.impl;

public class g92 {
}
