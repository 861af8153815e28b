/* Stand-in for the IronSource (LevelPlay) SDK: LevelPlayAdSize. */
package com.unity3d.mediation;

import android.content.Context;

public class LevelPlayAdSize {
    public static final LevelPlayAdSize BANNER = new LevelPlayAdSize();
    public static final LevelPlayAdSize LARGE = new LevelPlayAdSize();
    public static final LevelPlayAdSize MEDIUM_RECTANGLE = new LevelPlayAdSize();

    private LevelPlayAdSize() {
    }

    /**
     * Ignores both arguments, unlike the SDK's adaptive sizing.
     */
    public static LevelPlayAdSize createAdaptiveAdSize(Context context, Integer width) {
        return new LevelPlayAdSize();
    }
}
