/* Stand-in for the InMobi SDK: s1_2, with only the members the project calls. */
package com.inmobi.media;

public class s1_2 {
    public static void a(s1_2 task) {}
}
