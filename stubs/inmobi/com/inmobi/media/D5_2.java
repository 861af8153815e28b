/* Stand-in for the InMobi SDK: D5_2, with only the members the project calls. */
package com.inmobi.media;

public class D5_2 {
    public static void c(D5_2 task) {}
    public static void b(D5_2 task, String first, String second) {}
    public static void e(D5_2 task, String first, String second) {}
    public static void c(D5_2 task, String url) {}
}
