/* Stand-in for media3's Timeline, for its Window with its bundle keys (private upstream). */
package player.events;

import android.os.Bundle;

public abstract class MediaTimeline {
    public static final class Window implements BundleSerializable {
        public static final Object SINGLE_WINDOW_UID = new Object();
        public static final String KEY_MEDIA_ITEM = "1";
        public static final String KEY_PRESENTATION_START_TIME = "2";
        public static final String KEY_WINDOW_START_TIME = "3";
        public static final String KEY_ELAPSED_REALTIME_OFFSET = "4";
        public static final String KEY_IS_SEEKABLE = "5";
        public static final String KEY_IS_DYNAMIC = "6";
        public static final String KEY_LIVE_CONFIGURATION = "7";
        public static final String KEY_IS_PLACEHOLDER = "8";
        public static final String KEY_DEFAULT_POSITION = "9";
        public static final String KEY_DURATION = "a";
        public static final String KEY_FIRST_PERIOD_INDEX = "b";
        public static final String KEY_LAST_PERIOD_INDEX = "c";
        public static final String KEY_POSITION_IN_FIRST_PERIOD = "d";

        public Object uid;
        public DrmSessionSpec mediaItem;
        public long presentationStartTimeMs;
        public long windowStartTimeMs;
        public long elapsedRealtimeEpochOffsetMs;
        public boolean isSeekable;
        public boolean isDynamic;
        public DrmSessionSpec.LiveConfiguration liveConfiguration;
        public boolean isPlaceholder;
        public long defaultPositionUs;
        public long durationUs;
        public int firstPeriodIndex;
        public int lastPeriodIndex;
        public long positionInFirstPeriodUs;

        /**
         * Takes no manifest and keeps no tag or live flag, unlike media3's Window.set, which also
         * stores the manifest, copies the tag from the item's local configuration and sets isLive
         * from whether a live configuration is given.
         */
        public Window set(Object uid, DrmSessionSpec mediaItem, long presentationStartTimeMs, long windowStartTimeMs,
                long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic,
                DrmSessionSpec.LiveConfiguration liveConfiguration, long defaultPositionUs, long durationUs,
                int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
            this.uid = uid;
            // A null item becomes DrmSessionSpec.EMPTY here, whereas media3 substitutes its own
            // placeholder item, which has a set media id and an empty URI.
            this.mediaItem = mediaItem == null ? DrmSessionSpec.EMPTY : mediaItem;
            this.presentationStartTimeMs = presentationStartTimeMs;
            this.windowStartTimeMs = windowStartTimeMs;
            this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.liveConfiguration = liveConfiguration;
            this.defaultPositionUs = defaultPositionUs;
            this.durationUs = durationUs;
            this.firstPeriodIndex = firstPeriodIndex;
            this.lastPeriodIndex = lastPeriodIndex;
            this.positionInFirstPeriodUs = positionInFirstPeriodUs;
            this.isPlaceholder = false;
            return this;
        }
    }
}
