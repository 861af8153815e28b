/* Stand-in for the Vungle (Liftoff) SDK: I_2, with only the members the project calls. */
package com.vungle.ads;

public class I_2 {
    public static void d(I_2 ad, android.view.View view) {}

    public static final class b {
        public static void a(I_2 ad) {}
        public static void c(I_2 ad, g0_2 error) {}
        public static void d(I_2 ad) {}
    }
}
