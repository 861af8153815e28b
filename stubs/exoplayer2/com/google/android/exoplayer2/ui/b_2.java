/* Stand-in for ExoPlayer 2: b_2, with only the members the project calls. */
package com.google.android.exoplayer2.ui;

public class b_2 {
    public void f(boolean cancelled) {}
}
