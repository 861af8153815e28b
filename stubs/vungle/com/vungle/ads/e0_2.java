/* Stand-in for the Vungle (Liftoff) SDK: e0_2, its VungleAdSize. */
package com.vungle.ads;

public class e0_2 {
    public static final e0_2 BANNER = new e0_2();
    public static final e0_2 BANNER_LEADERBOARD = new e0_2();
    public static final e0_2 MREC = new e0_2();

    private e0_2() {
    }
}
