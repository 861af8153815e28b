/* Stand-in for ExoPlayer 2's TrackGroup under its obfuscated name: b its length, f its formats. */
package t4;

public final class F_2 {
    public final int b;
    public final Format[] f;

    public F_2(Format... formats) {
        // Accepts no formats, while ExoPlayer's TrackGroup rejects an empty group.
        this.b = formats.length;
        this.f = formats;
    }

    /** The track format: s width, t height; b() the pixel count, or -1 when a size is unknown. */
    public static final class Format {
        public final int s;
        public final int t;

        public Format(int width, int height) {
            this.s = width;
            this.t = height;
        }

        public int b() {
            return s == -1 || t == -1 ? -1 : s * t;
        }
    }
}
