/* Stand-in for the Yandex Mobile Ads SDK: AdRequest, with only the members the project calls. */
package com.yandex.mobile.ads.common;

import java.util.Map;

public class AdRequest {
    public static class Builder {
        /**
         * Bidding data and parameters are dropped here.
         */
        public Builder setBiddingData(String biddingData) {
            return this;
        }

        public Builder setParameters(Map<String, String> parameters) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
