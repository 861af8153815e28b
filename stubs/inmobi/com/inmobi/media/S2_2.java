/* Stand-in for the InMobi SDK: S2_2, with only the members the project calls. */
package com.inmobi.media;

public class S2_2 {
    public static void b(android.net.Network network) {}
}
