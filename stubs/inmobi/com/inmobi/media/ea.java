/* Stand-in for the InMobi SDK: ea, with only the members the project calls. */
package com.inmobi.media;

public class ea {
    public static void b(ea task) {}
}
