/* Stand-in for the Bigo Ads SDK: AdBid (win and loss notices recorded in NOTICES), with only the members the project calls. */
package sg.bigo.ads.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdBid {
    /** Every notice, as "win <price> <platform>" or "loss <price> <platform> <reason>". */
    public static final List<String> NOTICES = Collections.synchronizedList(new ArrayList<>());

    private final double price;

    AdBid(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void notifyWin(Double secondPrice, String secondBidder) {
        NOTICES.add("win " + secondPrice + " " + secondBidder);
    }

    public void notifyLoss(Double firstPrice, String firstBidder, int lossReason) {
        NOTICES.add("loss " + firstPrice + " " + firstBidder + " " + lossReason);
    }
}
