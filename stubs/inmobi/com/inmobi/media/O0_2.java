/* Stand-in for the InMobi SDK: O0_2, with only the members the project calls. */
package com.inmobi.media;

public class O0_2 {
    public static void a(O0_2 task) {}
}
