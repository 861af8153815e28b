/* Stand-in for Google's User Messaging Platform: ConsentDebugSettings. */
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ConsentDebugSettings {
    final int geography;
    final boolean forceTesting;
    final List<String> testDeviceIds;

    private ConsentDebugSettings(Builder builder) {
        geography = builder.geography;
        forceTesting = builder.forceTesting;
        testDeviceIds = builder.testDeviceIds;
    }

    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
        public static final int DEBUG_GEOGRAPHY_EEA = 1;
        public static final int DEBUG_GEOGRAPHY_NOT_EEA = 2;

        private DebugGeography() {}
    }

    public static final class Builder {
        private int geography;
        private boolean forceTesting;
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder(Context context) {}

        public Builder setDebugGeography(int value) {
            geography = value;
            return this;
        }

        public Builder setForceTesting(boolean value) {
            forceTesting = value;
            return this;
        }

        public Builder addTestDeviceHashedId(String id) {
            testDeviceIds.add(id);
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(this);
        }
    }
}
