/* Stand-in for the InMobi SDK: E0_2, with only the members the project calls. */
package com.inmobi.media;

public class E0_2 {
    public static void c(E0_2 self, ya value) {}
    public static void b(E0_2 task, ya config) {}
}
