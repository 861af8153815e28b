/* Stand-in for the Yandex Mobile Ads SDK: f_2, with only the members the project calls. */
package com.monetization.ads.exo.drm;

public class f_2 {
    public static class a_2 {
        public static void c(a_2 listener, f_2 session, Exception error) {}
        public static void f(a_2 listener, f_2 session) {}
    }
}
