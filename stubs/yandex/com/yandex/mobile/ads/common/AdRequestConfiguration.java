/* Stand-in for the Yandex Mobile Ads SDK: AdRequestConfiguration, with only the members the project calls. */
package com.yandex.mobile.ads.common;

import java.util.Map;

/**
 * The builder drops bidding data and parameters and keeps only the ad unit id, unlike the Yandex
 * SDK.
 */
public class AdRequestConfiguration {
    private final String adUnitId;

    AdRequestConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setBiddingData(String biddingData) {
            return this;
        }

        public Builder setParameters(Map<String, String> parameters) {
            return this;
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration(adUnitId);
        }
    }
}
