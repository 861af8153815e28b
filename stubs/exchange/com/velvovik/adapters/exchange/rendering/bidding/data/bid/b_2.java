/* Stand-in for the exchange's rendering library: b_2 (the bid response; a() its winning bid), with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.bidding.data.bid;

public class b_2 {
    public a_2 winningBid;

    public a_2 a() {
        return winningBid;
    }
}
