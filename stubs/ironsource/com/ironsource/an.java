/* Stand-in for an IronSource SDK internal (obfuscated an: a native ad adapter), with the members the code calls. */
package com.ironsource;

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;

public class an {
    public static void P(an adapter, AdapterNativeAdData data, AdapterNativeAdViewBinder binder) {
    }
    public static void Q(an adapter) {
    }
}
