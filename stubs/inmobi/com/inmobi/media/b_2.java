/* Stand-in for the InMobi SDK: b_2, with only the members the project calls. */
package com.inmobi.media;

public class b_2 {
    public static void b(b_2 task) {}
}
