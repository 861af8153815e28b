/* Stand-in for the Yandex Mobile Ads SDK: BidderTokenLoader (a fresh token per request), with only the members the project calls. */
package com.yandex.mobile.ads.common;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public final class BidderTokenLoader {
    private static final AtomicInteger TOKENS = new AtomicInteger();

    private BidderTokenLoader() {}

    public static void loadBidderToken(Context context, BidderTokenRequestConfiguration configuration,
                                       BidderTokenLoadListener listener) {
        String token = configuration.adType.name().toLowerCase() + "-token-" + TOKENS.incrementAndGet();
        if (configuration.adType == AdType.UNKNOWN) Main.HANDLER.post(() -> listener.onBidderTokenFailedToLoad("Unknown ad type"));
        else Main.HANDLER.post(() -> listener.onBidderTokenLoaded(token));
    }
}
