/* Stand-in for the Mintegral SDK: BidManager (bids one dollar over the request's floor), with only the members the project calls. */
package com.mbridge.msdk.mbbid.out;

import com.mbridge.msdk.out.Answers;

import java.util.concurrent.atomic.AtomicInteger;

public class BidManager {
    private static final AtomicInteger BIDS = new AtomicInteger();

    private final String unitId;
    private final String floorPrice;
    private BidListennning listener;

    public BidManager(String placementId, String unitId, String floorPrice) {
        this.unitId = unitId;
        this.floorPrice = floorPrice;
    }

    public BidManager(BannerBidRequestParams params) {
        this(params.placementId, params.unitId, params.floorPrice);
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    /**
     * This stub's bid asks no server and prices one dollar over the floor, whereas the Mintegral
     * SDK requests its bid from its servers.
     */
    public void bid() {
        BidListennning listener = this.listener;
        if (listener == null) return;
        if (unitId == null || unitId.isEmpty()) {
            Answers.MAIN.post(() -> listener.onFailed("unit id is empty"));
            return;
        }
        double floor = floorPrice == null ? 0.0 : Double.parseDouble(floorPrice);
        int id = BIDS.incrementAndGet();
        BidResponsed response = new BidResponsed("bid" + id, String.valueOf(floor + 1.0), "USD", "token-" + unitId + "-" + id);
        Answers.MAIN.post(() -> listener.onSuccessed(response));
    }
}
