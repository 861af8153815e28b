/* Stand-in for the InMobi SDK: c7_2, with only the members the project calls. */
package com.inmobi.media;

public class c7_2 {
    public static void e(c7_2 task) {}
    public static void a(c7_2 task) {}
    public static void b(c7_2 task) {}
}
