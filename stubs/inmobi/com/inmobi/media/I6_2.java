/* Stand-in for the InMobi SDK: I6_2, with only the members the project calls. */
package com.inmobi.media;

public class I6_2 {
    public static void a(I6_2 task) {}
}
