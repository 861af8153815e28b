/* Stand-in for the InMobi SDK: f1_2, with only the members the project calls. */
package com.inmobi.media;

public class f1_2 {
    public static void b(com.inmobi.media.k_2 task) {}
    public static void b(String url) {}
}
