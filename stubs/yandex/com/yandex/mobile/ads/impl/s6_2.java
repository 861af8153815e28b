/* Stand-in for the Yandex Mobile Ads SDK: s6_2, with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class s6_2 {
}
