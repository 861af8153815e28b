/* Stand-in for the Vungle (Liftoff) SDK: p_2, with only the members the project calls. */
package com.vungle.ads;

public class p_2 {
    public static void a(p_2 ad, g0_2 error) {}
}
