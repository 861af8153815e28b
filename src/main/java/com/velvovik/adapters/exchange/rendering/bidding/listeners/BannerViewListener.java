package com.velvovik.adapters.exchange.rendering.bidding.listeners;

/** What a rendered exchange banner reports: its creative loaded, failed, was clicked or closed. */
public interface BannerViewListener {
    void onAdLoaded();

    /**
     * Callers in the exchange pass code 0 or 2 with delay -1.
     */
    void onAdFailedToLoad(String message, int code, int delay);

    void onAdClicked();

    void onAdClosed();
}
