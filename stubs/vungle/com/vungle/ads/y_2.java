/* Stand-in for the Vungle (Liftoff) SDK: y_2, its BaseFullscreenAdListener (interstitial and rewarded ads). */
package com.vungle.ads;

public interface y_2 extends BaseAdListener {
}
