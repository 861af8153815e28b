/* Stand-in for the Mintegral SDK: BidResponsed, with only the members the project calls. */
package com.mbridge.msdk.mbbid.out;

public class BidResponsed {
    public String getPrice() { return ""; }
    public String getBidToken() { return null; }
    public String getBidId() { return null; }
    public String getCur() { return null; }

    public void sendLossNotice(android.content.Context context, BidLossCode code) {}
}
