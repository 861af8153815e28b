/* Stand-in for the Vungle (Liftoff) SDK: b_2, with only the members the project calls. */
package com.vungle.ads.internal;

public class b_2 {
    public static final b_2$a a = new b_2$a();
}
