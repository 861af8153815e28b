/* Stand-in for Google's User Messaging Platform: ConsentDebugSettings. */
package com.google.android.ump;

import android.content.Context;

public final class ConsentDebugSettings {
    final int geography;
    final boolean forceTesting;

    private ConsentDebugSettings(Builder builder) {
        geography = builder.geography;
        forceTesting = builder.forceTesting;
    }

    public static final class DebugGeography {
        /**
         * Only the EEA value is defined here; UMP also defines DEBUG_GEOGRAPHY_DISABLED as 0, the
         * value an unset builder keeps.
         */
        public static final int DEBUG_GEOGRAPHY_EEA = 1;

        private DebugGeography() {}
    }

    public static final class Builder {
        private int geography;
        private boolean forceTesting;

        public Builder(Context context) {}

        public Builder setDebugGeography(int value) {
            geography = value;
            return this;
        }

        public Builder setForceTesting(boolean value) {
            forceTesting = value;
            return this;
        }

        /** The ids are not kept: the debug settings apply to every device here. */
        public Builder addTestDeviceHashedId(String id) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(this);
        }
    }
}
