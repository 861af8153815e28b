/* Stand-in for the InMobi SDK: j1_2, with only the members the project calls. */
package com.inmobi.media;

public class j1_2 {
    public static void a(j1_2 task) {}
}
