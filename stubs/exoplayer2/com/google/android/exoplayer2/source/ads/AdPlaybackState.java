/* Stand-in for ExoPlayer 2's AdPlaybackState, with its AdGroup's bundle
   keys and full constructor (private upstream). */
package com.google.android.exoplayer2.source.ads;

import android.net.Uri;

import media.BundleSerializable;

public final class AdPlaybackState {
    public static final class AdGroup implements BundleSerializable {
        public static final String FIELD_TIME_US = "0";
        public static final String FIELD_COUNT = "1";
        public static final String FIELD_URIS = "2";
        public static final String FIELD_STATES = "3";
        public static final String FIELD_DURATIONS_US = "4";
        public static final String FIELD_CONTENT_RESUME_OFFSET_US = "5";
        public static final String FIELD_IS_SERVER_SIDE_INSERTED = "6";
        public static final String FIELD_ORIGINAL_COUNT = "7";

        public final long timeUs;
        public final int count;
        public final int originalCount;
        public final int[] states;
        public final Uri[] uris;
        public final long[] durationsUs;
        public final long contentResumeOffsetUs;
        public final boolean isServerSideInserted;

        /**
         * Unlike ExoPlayer's constructor, this one does not check that the states and uris arrays
         * have the same length.
         */
        public AdGroup(long timeUs, int count, int originalCount, int[] states, Uri[] uris, long[] durationsUs,
                long contentResumeOffsetUs, boolean isServerSideInserted) {
            this.timeUs = timeUs;
            this.count = count;
            this.originalCount = originalCount;
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
            this.contentResumeOffsetUs = contentResumeOffsetUs;
            this.isServerSideInserted = isServerSideInserted;
        }
    }
}
