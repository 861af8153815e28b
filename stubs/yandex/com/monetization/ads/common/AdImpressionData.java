/* Stand-in for the Yandex Mobile Ads SDK: AdImpressionData, with only the members the project calls. */
package com.monetization.ads.common;

public class AdImpressionData {
}
