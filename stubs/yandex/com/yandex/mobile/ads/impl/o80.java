/* Stand-in for a Yandex Mobile Ads SDK internal (obfuscated o80), as a type. */
package com.yandex.mobile.ads.impl;

public class o80 {
}
