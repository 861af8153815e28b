/* Stand-in for an InMobi SDK internal class (obfuscated name com.inmobi.media.E0_2). */
package com.inmobi.media;

public class E0_2 {
    public static void c(E0_2 self, ya value) {
    }
}
