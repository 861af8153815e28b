/* Stand-in for media3's Player interface parts (obfuscated name androidx.media3.common.e_2): c_2 is
   Player.Listener, d_2 Player.PositionInfo. */
package androidx.media3.common;

import androidx.media3.common.Player;

public final class e_2 {
    public interface c_2 extends Player.Listener {
    }

    public static final class d_2 {
        public final int mediaItemIndex;
        public final long positionMs;

        public d_2(int mediaItemIndex, long positionMs) {
            this.mediaItemIndex = mediaItemIndex;
            this.positionMs = positionMs;
        }
    }
}
