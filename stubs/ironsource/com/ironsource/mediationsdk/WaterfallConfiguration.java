/* Stand-in for the IronSource (LevelPlay) SDK: WaterfallConfiguration, the floor of an ad unit's waterfall. */
package com.ironsource.mediationsdk;

public class WaterfallConfiguration {
    private final Double floor;

    private WaterfallConfiguration(Double floor) {
        this.floor = floor;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static WaterfallConfiguration empty() {
        return new WaterfallConfiguration(null);
    }

    public static class Builder {
        private Double floor;

        public Builder setFloor(double floor) {
            this.floor = floor;
            return this;
        }

        public WaterfallConfiguration build() {
            return new WaterfallConfiguration(floor);
        }
    }
}
