/* Stand-in for the InMobi SDK: Ic, with only the members the project calls. */
package com.inmobi.media;

public class Ic {
    public static void a(Ic task) {}
}
