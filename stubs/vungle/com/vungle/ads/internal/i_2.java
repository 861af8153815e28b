/* Stand-in for the Vungle (Liftoff) SDK: i_2, with only the members the project calls. */
package com.vungle.ads.internal;

public class i_2 {
    public static void d(i_2 task) {}
}
