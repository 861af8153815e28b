/* Stand-in for the Google Mobile Ads SDK: VideoOptions of native ads. */
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {}

    public static final class Builder {
        /**
         * Ignored here; the SDK starts video ads muted or not by it.
         */
        public Builder setStartMuted(boolean muted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
