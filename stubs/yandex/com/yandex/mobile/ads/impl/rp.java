/* Stand-in for a Yandex Mobile Ads SDK internal (obfuscated rp: an event callback). */
package com.yandex.mobile.ads.impl;

public interface rp {
    void a(Object value);
}
