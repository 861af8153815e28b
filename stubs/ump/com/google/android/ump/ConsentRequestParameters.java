/* Stand-in for Google's User Messaging Platform: ConsentRequestParameters. */
package com.google.android.ump;

public final class ConsentRequestParameters {
    final ConsentDebugSettings debugSettings;

    private ConsentRequestParameters(Builder builder) {
        debugSettings = builder.debugSettings;
    }

    public static final class Builder {
        private ConsentDebugSettings debugSettings;

        /** The tag is not kept: no consent server here reads it. */
        public Builder setTagForUnderAgeOfConsent(boolean value) {
            return this;
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            debugSettings = settings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
