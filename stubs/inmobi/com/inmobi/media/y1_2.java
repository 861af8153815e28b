/* Stand-in for the InMobi SDK: y1_2, with only the members the project calls. */
package com.inmobi.media;

public class y1_2 {
    public static void e(y1_2 task) {}
    public static void c(y1_2 task) {}
    public static void g(y1_2 task) {}
    public static void d(y1_2 task) {}
}
