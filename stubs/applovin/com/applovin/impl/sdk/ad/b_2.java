/* Stand-in for an AppLovin SDK internal (obfuscated sdk.ad.b: an ad), as a type. */
package com.applovin.impl.sdk.ad;

public class b_2 {
}
