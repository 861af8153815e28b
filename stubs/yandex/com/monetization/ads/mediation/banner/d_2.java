/* Stand-in for the Yandex Mobile Ads SDK: d_2, with only the members the project calls. */
package com.monetization.ads.mediation.banner;

public class d_2 {
}
