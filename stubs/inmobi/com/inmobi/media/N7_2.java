/* Stand-in for the InMobi SDK: N7_2, with only the members the project calls. */
package com.inmobi.media;

public class N7_2 {
    public static void a(java.lang.ref.WeakReference<?> reference) {}
}
