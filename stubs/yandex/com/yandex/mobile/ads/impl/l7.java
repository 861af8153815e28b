/* Stand-in for a Yandex Mobile Ads SDK internal (obfuscated l7: an adapter error), with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class l7 {
}
