/*
 * Links the bid check to the interstitial controller. A bid with a creative is loaded into the
 * controller with the configuration given at construction. A rejected bid is reported to the
 * controller's listener as a failed load.
 */
package com.velvovik.adapters.exchange.rendering.bidding.display;

import com.velvovik.adapters.exchange.api.exceptions.ExchangeException;
import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration;
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse;
import com.velvovik.adapters.exchange.rendering.networking.BidResponseProcessor;

/** Loads a processed bid into its interstitial controller, or fails the controller's ad. */
public class DisplayLoadCallback implements BidResponseProcessor.Callback {
    private final InterstitialController controller;
    private final BidResponse response;
    private final AdUnitConfiguration config;

    public DisplayLoadCallback(InterstitialController controller, BidResponse response, AdUnitConfiguration config) {
        this.controller = controller;
        this.response = response;
        this.config = config;
    }

    @Override
    public void onProcessed() {
        controller.loadAd(config, response);
    }

    @Override
    public void onError(ExchangeException error) {
        // The failure is reported with code 0 and delay -1, and nothing is reported when the
        // controller has no listener.
        if (controller.listener != null) controller.listener.onAdFailedToLoad(error.getMessage(), 0, -1);
    }
}
