/* Stand-in for IronSource's AdapterNativeAdViewBinder, as a type only. */
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
