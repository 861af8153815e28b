/* Stand-in for the InMobi SDK: P_2, with only the members the project calls. */
package com.inmobi.media;

public class P_2 {
    public static void a(J7.NoArgFunction function) {}
}
