/* Stand-in for the Yandex Mobile Ads SDK: mc0, with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class mc0 {
}
