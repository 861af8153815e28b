/* Stand-in for the Yandex Mobile Ads SDK: AdError, with only the members the project calls. */
package com.yandex.mobile.ads.common;

public class AdError {
    private final String description;

    public AdError(String description) {
        this.description = description;
    }

    public String getDescription() { return description; }
}
