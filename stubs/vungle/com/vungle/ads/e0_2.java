/* Stand-in for the Vungle (Liftoff) SDK: e0_2, its VungleAdSize (in dp). */
package com.vungle.ads;

public class e0_2 {
    public static final e0_2 BANNER = new e0_2(320, 50);
    public static final e0_2 BANNER_LEADERBOARD = new e0_2(728, 90);
    public static final e0_2 MREC = new e0_2(300, 250);

    private final int width;
    private final int height;

    public e0_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
