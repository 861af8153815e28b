/* Stand-in for the Vungle (Liftoff) SDK: d_2, with only the members the project calls. */
package com.vungle.ads.internal.load;

import adload.AdLoadCallback;

public class d_2 {
    public static class a {
        public static void a(d_2 loader, Throwable error, AdLoadCallback callback) {}
    }
}
