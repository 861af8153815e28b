/* Stand-in for the IronSource (LevelPlay) SDK: b_2, with only the members the project calls. */
package com.ironsource.adapters.yandex.interstitial;

public class b_2 {
    public static void b(b_2 task) {}
}
