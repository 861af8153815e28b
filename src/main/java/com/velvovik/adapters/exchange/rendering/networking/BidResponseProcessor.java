/*
 * Checks a bid response before display and calls the callback exactly once, with onError or with
 * onProcessed.
 */
package com.velvovik.adapters.exchange.rendering.networking;

import com.velvovik.adapters.exchange.api.exceptions.ExchangeException;
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.Bid;
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse;

/** Checks that a won bid carries a creative before it is displayed. */
public class BidResponseProcessor {
    public interface Callback {
        void onProcessed();

        void onError(ExchangeException error);
    }

    public void process(BidResponse response, Callback callback) {
        Bid bid = response.getWinningBid();
        // Only the highest-priced bid is checked, so a lower bid that has markup does not rescue
        // the response.
        if (bid == null || bid.getAdm().isEmpty()) {
            callback.onError(new ExchangeException("Bid response has no creative"));
        } else {
            callback.onProcessed();
        }
    }
}
