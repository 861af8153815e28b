/* Stand-in for the Vungle (Liftoff) SDK: o_2, its BannerAdListener. */
package com.vungle.ads;

public interface o_2 extends BaseAdListener {
}
