/* Stand-in for media3's DefaultTrackSelector.SelectionOverride (its keys are private there) under the name the code uses. */
package trackselection;

import java.util.Arrays;

public final class TrackSelector {
    private TrackSelector() {}

    /** DefaultTrackSelector.SelectionOverride: a group index, its selected tracks and the track type. */
    public static final class SelectionOverride implements player.events.Bundleable {
        public static final String KEY_GROUP_INDEX = Integer.toString(0, Character.MAX_RADIX);
        public static final String KEY_TRACKS = Integer.toString(1, Character.MAX_RADIX);
        public static final String KEY_TRACK_TYPE = Integer.toString(2, Character.MAX_RADIX);

        /**
         * Equality is identity here; media3 compares the group index, tracks and type.
         */
        public final int groupIndex;
        public final int[] tracks;
        public final int type;

        public SelectionOverride(int groupIndex, int[] tracks, int type) {
            this.groupIndex = groupIndex;
            this.tracks = Arrays.copyOf(tracks, tracks.length);
            Arrays.sort(this.tracks);
            this.type = type;
        }
    }
}
