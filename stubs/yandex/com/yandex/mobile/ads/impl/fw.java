/* Stand-in for a Yandex Mobile Ads SDK internal (obfuscated fw), with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class fw {
}
