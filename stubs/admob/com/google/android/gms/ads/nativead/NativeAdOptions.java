/* Stand-in for the Google Mobile Ads SDK: NativeAdOptions. */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_RIGHT = 1;

    private NativeAdOptions() {}

    public static final class Builder {
        public Builder setVideoOptions(VideoOptions options) {
            return this;
        }

        public Builder setAdChoicesPlacement(int placement) {
            return this;
        }

        public Builder setRequestMultipleImages(boolean multiple) {
            return this;
        }

        /**
         * The builder keeps no option here, so every build gives the same empty options, unlike
         * the SDK's builder.
         */
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
