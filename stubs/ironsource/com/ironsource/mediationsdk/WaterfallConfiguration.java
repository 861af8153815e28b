/* Stand-in for the IronSource (LevelPlay) SDK: WaterfallConfiguration, the floor of an ad unit's waterfall. */
package com.ironsource.mediationsdk;

public class WaterfallConfiguration {
    private WaterfallConfiguration() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static WaterfallConfiguration empty() {
        return new WaterfallConfiguration();
    }

    public static class Builder {
        /**
         * Ignored here; SDK applies floors.
         */
        public Builder setFloor(double floor) {
            return this;
        }

        public WaterfallConfiguration build() {
            return new WaterfallConfiguration();
        }
    }
}
