/* Stand-in for the Yandex Mobile Ads SDK: BidderTokenRequestConfiguration, with only the members the project calls. */
package com.yandex.mobile.ads.common;

import com.yandex.mobile.ads.banner.BannerAdSize;

import java.util.Map;

/**
 * The builder drops parameters and banner size and keeps only the ad type, unlike the Yandex SDK.
 */
public class BidderTokenRequestConfiguration {
    final AdType adType;

    BidderTokenRequestConfiguration(AdType adType) {
        this.adType = adType;
    }

    public static class Builder {
        private final AdType adType;

        public Builder(AdType adType) {
            this.adType = adType;
        }

        public Builder setParameters(Map<String, String> parameters) {
            return this;
        }

        public Builder setBannerAdSize(BannerAdSize size) {
            return this;
        }

        public BidderTokenRequestConfiguration build() {
            return new BidderTokenRequestConfiguration(adType);
        }
    }
}
