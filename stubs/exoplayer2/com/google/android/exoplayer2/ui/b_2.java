/* Stand-in for ExoPlayer 2's DefaultTimeBar (obfuscated name com.google.android.exoplayer2.ui.b_2): G is the
   scrubber scale, b the seek bounds, f(cancelled) stops scrubbing. */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class b_2 extends View {
    public float G;
    public final Rect b = new Rect();
    public boolean scrubbing;

    public b_2(Context context) {
        super(context);
    }

    /**
     * Only clears the flag; ExoPlayer's also tells scrub listeners.
     */
    public void f(boolean cancelled) {
        scrubbing = false;
    }
}
