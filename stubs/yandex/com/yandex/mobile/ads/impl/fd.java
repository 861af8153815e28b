/* Stand-in for the Yandex Mobile Ads SDK: fd, with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class fd {
}
