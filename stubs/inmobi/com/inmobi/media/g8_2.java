/* Stand-in for the InMobi SDK: g8_2, with only the members the project calls. */
package com.inmobi.media;

public class g8_2 {
    public static void B(g8_2 ad) {}
    public static void z(g8_2 ad, com.inmobi.ads.AdMetaInfo info) {}
}
