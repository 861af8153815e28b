/* Stand-in for the InMobi SDK: x0_2, with only the members the project calls. */
package com.inmobi.media;

public class x0_2 {
    public static void a(com.inmobi.media.E0_2 task) {}
}
