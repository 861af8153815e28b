/* Stand-in for the Vungle (Liftoff) SDK: b_2$a, with only the members the project calls. */
package com.vungle.ads.internal;

public class b_2$a {
    public static void b(com.vungle.ads.internal.b_2 task) {}
    public void c(com.vungle.ads.internal.b_2 ad) {}
}
