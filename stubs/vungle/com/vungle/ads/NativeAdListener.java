/* Stand-in for the Vungle (Liftoff) SDK: NativeAdListener. */
package com.vungle.ads;

public interface NativeAdListener extends BaseAdListener {
}
