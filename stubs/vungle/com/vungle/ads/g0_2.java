/* Stand-in for a Vungle SDK internal class (obfuscated name com.vungle.ads.g0_2). */
package com.vungle.ads;

public class g0_2 {
}
