/* Stand-in for the InMobi SDK: ya, with only the members the project calls. */
package com.inmobi.media;

public class ya {
    public static void b(ya task) {}
}
