/* Stand-in for the Yandex Mobile Ads SDK: NativeAdRequestConfiguration, with only the members the project calls. */
package com.yandex.mobile.ads.nativeads;

public class NativeAdRequestConfiguration {
    final String adUnitId;

    NativeAdRequestConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * Flag ignored in this stub, unlike the SDK.
         */
        public Builder setShouldLoadImagesAutomatically(boolean load) {
            return this;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration(adUnitId);
        }
    }
}
