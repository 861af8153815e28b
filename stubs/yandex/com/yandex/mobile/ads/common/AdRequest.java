/* Stand-in for the Yandex Mobile Ads SDK: AdRequest, with only the members the project calls. */
package com.yandex.mobile.ads.common;

import java.util.Map;

public class AdRequest {
    final String biddingData;

    AdRequest(String biddingData) {
        this.biddingData = biddingData;
    }

    public static class Builder {
        private String biddingData;

        public Builder setBiddingData(String biddingData) {
            this.biddingData = biddingData;
            return this;
        }

        public Builder setParameters(Map<String, String> parameters) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(biddingData);
        }
    }
}
