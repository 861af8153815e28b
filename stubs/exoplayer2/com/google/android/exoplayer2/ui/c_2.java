/* Stand-in for ExoPlayer 2: c_2, with only the members the project calls. */
package com.google.android.exoplayer2.ui;

public class c_2 {
    public void c() {}
    public void j() {}
}
