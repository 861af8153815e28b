/* Stand-in for the InMobi SDK: K9, with only the members the project calls. */
package com.inmobi.media;

public class K9 {
    public static void a(android.content.Context context) {}
}
