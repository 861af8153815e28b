/* Stand-in for a Yandex Mobile Ads SDK internal (obfuscated u11), with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class u11 {
}
