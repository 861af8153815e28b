/* Stand-in for the AppLovin SDK: AppLovinSdkInitializationConfiguration and its builder. */
package com.applovin.sdk;

import android.content.Context;

import java.util.List;

/**
 * Keeps only the SDK key from its builder; the context and the mediation provider, ad unit and
 * plugin setters are ignored.
 */
public final class AppLovinSdkInitializationConfiguration {
    private final Builder builder;

    private AppLovinSdkInitializationConfiguration(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder(String sdkKey, Context context) {
        return new Builder(sdkKey);
    }

    public String getSdkKey() {
        return builder.sdkKey;
    }

    public static final class Builder {
        private final String sdkKey;

        private Builder(String sdkKey) {
            this.sdkKey = sdkKey;
        }

        public Builder setMediationProvider(String provider) {
            return this;
        }

        public Builder setAdUnitIds(List<String> ids) {
            return this;
        }

        public Builder setPluginVersion(String version) {
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration(this);
        }
    }
}
