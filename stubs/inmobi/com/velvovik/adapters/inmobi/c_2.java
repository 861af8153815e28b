/* Stand-in for the project adapter class this obfuscated name stands for (joined with the network adapters), with only the members the project calls. */
package com.velvovik.adapters.inmobi;

public class c_2 {
    public String s;
    public com.velvovik.mediation.bidding.BidPrice q;

    public void onRequestSuccess() {}

    public void onRequestFailed(String message, int code, int delay) {}
}
