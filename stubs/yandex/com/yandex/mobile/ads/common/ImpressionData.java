/* Stand-in for the Yandex Mobile Ads SDK: ImpressionData, with only the members the project calls. */
package com.yandex.mobile.ads.common;

public class ImpressionData {
    /**
     * Always empty here; the SDK gives the impression's JSON.
     */
    public String getRawData() { return ""; }
}
