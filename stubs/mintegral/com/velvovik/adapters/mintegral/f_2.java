/* Stand-in for the project adapter class this obfuscated name stands for (joined with the network adapters), with only the members the project calls. */
package com.velvovik.adapters.mintegral;

public class f_2 {
    public android.content.Context x;
    public Request u = new Request();
    public com.velvovik.mediation.bidding.BidPrice q;
    public com.mbridge.msdk.mbbid.out.BidResponsed w;

    public static class Request {
        public void setBidToken(String token) {}
    }

    public void o(String message) {}

    public void onRequestFailed(String message, int code, int delay) {}

    public void onRequestSuccess() {}
}
