/* Stand-in for the Yandex Mobile Ads SDK: BidderTokenLoadListener, with only the members the project calls. */
package com.yandex.mobile.ads.common;

public interface BidderTokenLoadListener {
    void onBidderTokenLoaded(String bidderToken);

    void onBidderTokenFailedToLoad(String failureReason);
}
