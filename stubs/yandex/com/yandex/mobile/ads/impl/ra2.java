/* Stand-in for the Yandex Mobile Ads SDK: ra2, with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class ra2 {
}
