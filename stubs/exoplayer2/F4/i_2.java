/* Stand-in for ExoPlayer 2's DefaultTrackSelector under its obfuscated name, with the members the code uses. */
package F4;

public class i_2 {
    /** DefaultTrackSelector.Parameters: k, l the viewport width and height, m whether the viewport may turn. */
    public static class c_2 {
        public int k = Integer.MAX_VALUE;
        public int l = Integer.MAX_VALUE;
        public boolean m = true;
    }

    /** TrackInfo; a_2 is its factory. */
    public static class g_2 {
        public interface a_2<T> {
            O4.J_2<T> a(int rendererIndex, t4.F_2 trackGroup, int[] formatSupport);
        }
    }

    /** VideoTrackInfo: a track of a group and whether it is within the viewport's size. */
    public static final class h_2 extends g_2 {
        public final int rendererIndex;
        public final t4.F_2 trackGroup;
        public final int trackIndex;
        public final c_2 parameters;
        public final int formatSupport;
        public final int mixedMimeTypeAdaptationSupport;
        public final boolean isWithinMaxConstraints;

        /**
         * Only stores its arguments; ExoPlayer's class derives more, such as pixel count, from the
         * format.
         */
        public h_2(int rendererIndex, t4.F_2 trackGroup, int trackIndex, c_2 parameters, int formatSupport,
                   int mixedMimeTypeAdaptationSupport, boolean isWithinMaxConstraints) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
            this.parameters = parameters;
            this.formatSupport = formatSupport;
            this.mixedMimeTypeAdaptationSupport = mixedMimeTypeAdaptationSupport;
            this.isWithinMaxConstraints = isWithinMaxConstraints;
        }
    }
}
