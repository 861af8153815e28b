/* Stand-in for the InMobi SDK: w5_2, with only the members the project calls. */
package com.inmobi.media;

public class w5_2 {
    public static void b(w5_2 task) {}
    public static void e(w5_2 task) {}
    public static void a(w5_2 task, com.inmobi.media.ya data, android.content.Context context) {}
}
