/* Stand-in for the Vungle (Liftoff) SDK: p_2, the obfuscated name of BaseAd. */
package com.vungle.ads

typealias p_2 = BaseAd
