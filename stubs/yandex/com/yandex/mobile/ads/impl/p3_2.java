/* Stand-in for the Yandex Mobile Ads SDK: p3_2, with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class p3_2 {
}
