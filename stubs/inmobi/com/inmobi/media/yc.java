/* Stand-in for the InMobi SDK: yc, with only the members the project calls. */
package com.inmobi.media;

public class yc {
    public static void b(android.content.Context context) {}
}
