/*
 * Turns the bidder's HTTP answer into the mediation's bidding outcome. A no-content or empty
 * answer becomes a zero-price response, and a 200 body is parsed and priced by its winning bid.
 * Other codes, parse failures and transport errors become load failures. isLoading is cleared on
 * every answer.
 */
package com.velvovik.adapters.exchange.rendering.bidding.loader;

import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration;
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse;
import com.velvovik.adapters.exchange.rendering.networking.ResponseHandler;
import com.velvovik.adapters.exchange.rendering.networking.modelcontrollers.BidRequester;
import com.velvovik.mediation.bidding.BiddingAgent;
import com.velvovik.mediation.bidding.BiddingResponse;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads one bid for a unit: its answer handler reads the bidder's OpenRTB response and hands the
 * winning bid (or none) to the listening bidding agent.
 */
public class BidLoader {
    public final AdUnitConfiguration adConfig;
    public BiddingAgent listener;
    public final AtomicBoolean isLoading = new AtomicBoolean(false);
    public BidRequester requester;

    public final ResponseHandler responseHandler = new ResponseHandler() {
        @Override
        public void onResponse(int code, String body) {
            isLoading.set(false);
            // The listener is read once into a local, so the same agent is both checked and
            // called.
            BiddingAgent agent = listener;
            if (agent == null) return;
            // This check comes before the status check, so 204, or any code with an empty body
            // such as a bodiless 500, counts as no bid rather than an error.
            if (code == 204 || body == null || body.isEmpty()) {
                agent.onBidResponse(new BiddingResponse(agent, 0.0, null));
                return;
            }
            if (code != 200) {
                agent.onAdFailedToLoad("Bid request failed with HTTP " + code, 0, -1);
                return;
            }
            try {
                BidResponse response = new BidResponse(body, adConfig);
                // A parsed answer with no bids still reports a response, with price 0.0 and the
                // response attached.
                double price = response.getWinningBid() == null ? 0.0 : response.getWinningBid().getPrice();
                agent.onBidResponse(new BiddingResponse(agent, price, response));
            } catch (Exception e) {
                agent.onAdFailedToLoad("Invalid bid response: " + e.getMessage(), 0, -1);
            }
        }

        @Override
        public void onError(String message) {
            isLoading.set(false);
            BiddingAgent agent = listener;
            // Transport errors use code 2, while HTTP and parse failures use code 0.
            if (agent != null) agent.onAdFailedToLoad(message, 2, -1);
        }
    };

    public BidLoader(AdUnitConfiguration adConfig, BiddingAgent listener) {
        this.adConfig = adConfig;
        this.listener = listener;
    }
}
