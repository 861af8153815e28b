/* Stand-in for the Yandex Mobile Ads SDK: e_2, with only the members the project calls. */
package com.monetization.ads.mediation.banner;

public class e_2 {
    public static void b(com.monetization.ads.mediation.banner.d_2 task) {}
}
