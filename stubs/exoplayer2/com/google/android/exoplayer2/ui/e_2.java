/* Stand-in for an ExoPlayer 2 UI class (obfuscated name com.google.android.exoplayer2.ui.e_2) with
   its sortable track entry b_2. */
package com.google.android.exoplayer2.ui;

public class e_2 {
    public static class b_2 {
        public final int a;
        public final int c;
        public final int d;

        public b_2(int a, int c, int d) {
            this.a = a;
            this.c = c;
            this.d = d;
        }
    }
}
