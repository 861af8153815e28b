/* Stand-in for the Pangle SDK: PAGClientBidding (client bidding notices, recorded in NOTICES), with only the members the project calls. */
package com.bytedance.sdk.openadsdk.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface PAGClientBidding {
    /** Every win and loss notice, as "win <price>" or "loss <price> <reason> <winner>". */
    List<String> NOTICES = Collections.synchronizedList(new ArrayList<>());

    void win(Double auctionPrice);

    void loss(Double auctionPrice, String lossReason, String winBidder);
}
