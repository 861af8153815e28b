/* Stand-in for the Yandex Mobile Ads SDK: wa2, with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class wa2 {
}
