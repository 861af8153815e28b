/* Stand-in for the Vungle (Liftoff) SDK: c_2, with only the members the project calls. */
package com.vungle.ads.internal.load;

public class c_2 {
    public static void a(c_2 task) {}
}
