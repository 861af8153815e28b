/* Stand-in for the InMobi SDK: N_2, with only the members the project calls. */
package com.inmobi.media;

public class N_2 {
    public static void a(N_2 task) {}
}
