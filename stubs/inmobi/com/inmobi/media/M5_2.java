/* Stand-in for the InMobi SDK: M5_2, with only the members the project calls. */
package com.inmobi.media;

public class M5_2 {
    public static void b(M5_2 task) {}
}
