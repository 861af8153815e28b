/*
 * Parses the bidder's JSON answer into one flat list of bids from every seat, plus an optional
 * settings block. getWinningBid then picks the highest price from that list, and SdkConfig.applyTo
 * copies the bidder's full-screen settings onto a unit configuration. Malformed JSON fails in the
 * constructor with a JSONException.
 */
package com.velvovik.adapters.exchange.rendering.bidding.data.bid;

import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The bidder's OpenRTB answer for one unit: its bids, the highest of which wins, and the settings
 * the bidder gives for showing it (`ext.sdk`).
 */
public class BidResponse {
    public final AdUnitConfiguration adUnitConfig;
    public final SdkConfig sdkConfig;
    private final List<Bid> bids = new ArrayList<>();

    public BidResponse(String json, AdUnitConfiguration adUnitConfig) throws JSONException {
        this.adUnitConfig = adUnitConfig;
        JSONObject response = new JSONObject(json);
        JSONArray seats = response.optJSONArray("seatbid");
        // Seats and their bids are flattened in order. An absent seatbid or bid array adds no bids
        // and is not an error.
        for (int i = 0; seats != null && i < seats.length(); i++) {
            JSONArray seatBids = seats.getJSONObject(i).optJSONArray("bid");
            for (int j = 0; seatBids != null && j < seatBids.length(); j++) {
                bids.add(new Bid(seatBids.getJSONObject(j)));
            }
        }
        JSONObject ext = response.optJSONObject("ext");
        JSONObject sdk = ext == null ? null : ext.optJSONObject("sdk");
        sdkConfig = sdk == null ? null : new SdkConfig(sdk);
    }

    public Bid getWinningBid() {
        Bid winner = null;
        for (Bid bid : bids) {
            // The strict comparison keeps the first of equal prices: with bids at 2.0, 3.0 and
            // 3.0, the first 3.0 wins. The result is null when no bids were parsed.
            if (winner == null || bid.getPrice() > winner.getPrice()) winner = bid;
        }
        return winner;
    }

    /** The full-screen settings a bidder may set for its creative. */
    public static class SdkConfig {
        private final JSONObject json;

        SdkConfig(JSONObject json) {
            this.json = json;
        }

        public void applyTo(AdUnitConfiguration config) {
            // Each setting keeps the configuration's current value when the bidder leaves it out.
            // For example, a missing "muted" leaves isMuted unchanged.
            config.skipDelay = json.optInt("skipdelay", config.skipDelay);
            config.closeButtonDelay = json.optInt("closebuttondelay", config.closeButtonDelay);
            config.isMuted = json.optBoolean("muted", config.isMuted);
        }
    }
}
