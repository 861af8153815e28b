/* Stand-in for the Vungle (Liftoff) SDK: BaseAd, the public name of p_2. */
package com.vungle.ads

typealias BaseAd = p_2
