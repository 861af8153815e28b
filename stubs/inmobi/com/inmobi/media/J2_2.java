/* Stand-in for the InMobi SDK: J2_2, with only the members the project calls. */
package com.inmobi.media;

public class J2_2 {
    public static void a(J2_2 task) {}
}
