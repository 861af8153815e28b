/* Stand-in for the Vungle (Liftoff) SDK: d_2, with only the members the project calls. */
package com.vungle.ads.internal.presenter;

public class d_2 {
    public static void d(d_2 presenter) {}
    public static void f(d_2 presenter) {}
    public static void a(d_2 presenter) {}
}
