/* Stand-in for the Mintegral SDK: BidResponsed (win and loss notices recorded in NOTICES), with only the members the project calls. */
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BidResponsed {
    /** Every notice, as "win <price>" or "loss <price> <loss code>". */
    public static final List<String> NOTICES = Collections.synchronizedList(new ArrayList<>());

    private final String bidId;
    private final String price;
    private final String cur;
    private final String bidToken;

    public BidResponsed(String bidId, String price, String cur, String bidToken) {
        this.bidId = bidId;
        this.price = price;
        this.cur = cur;
        this.bidToken = bidToken;
    }

    public String getPrice() { return price; }
    public String getBidToken() { return bidToken; }
    public String getBidId() { return bidId; }
    public String getCur() { return cur; }

    /**
     * Only recorded here; the SDK sends notices to its server.
     */
    public void sendWinNotice(Context context) {
        NOTICES.add("win " + price);
    }

    public void sendLossNotice(Context context, BidLossCode code) {
        NOTICES.add("loss " + price + " " + code);
    }
}
