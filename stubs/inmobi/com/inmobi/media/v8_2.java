/* Stand-in for the InMobi SDK: v8_2, with only the members the project calls. */
package com.inmobi.media;

public class v8_2 {
    public static void b(v8_2 task) {}
}
