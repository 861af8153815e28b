/* Stand-in for the Vungle (Liftoff) SDK: r_2, with only the members the project calls. */
package com.vungle.ads;

public class r_2 {
    public static final class a {
        public static void e(r_2 ad) {}
        public static void g(r_2 ad) {}
    }
}
