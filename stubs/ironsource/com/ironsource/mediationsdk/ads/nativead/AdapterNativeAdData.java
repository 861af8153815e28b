/* Stand-in for IronSource's AdapterNativeAdData, as a type only. */
package com.ironsource.mediationsdk.ads.nativead;

public abstract class AdapterNativeAdData {
}
