/* Stand-in for the IronSource (LevelPlay) SDK: LevelPlayAdSize, in dp. */
package com.unity3d.mediation;

import android.content.Context;

public class LevelPlayAdSize {
    public static final LevelPlayAdSize BANNER = new LevelPlayAdSize(320, 50);
    public static final LevelPlayAdSize LARGE = new LevelPlayAdSize(320, 90);
    public static final LevelPlayAdSize MEDIUM_RECTANGLE = new LevelPlayAdSize(300, 250);

    private final int width;
    private final int height;

    private LevelPlayAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An adaptive banner as wide as asked (the screen's width without one), 50 dp high. */
    public static LevelPlayAdSize createAdaptiveAdSize(Context context, Integer width) {
        if (width != null) return new LevelPlayAdSize(width, 50);
        float density = context.getResources().getDisplayMetrics().density;
        return new LevelPlayAdSize((int) (context.getResources().getDisplayMetrics().widthPixels / density), 50);
    }
}
