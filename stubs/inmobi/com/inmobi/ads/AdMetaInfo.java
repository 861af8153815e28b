/* Stand-in for the InMobi SDK: AdMetaInfo, with only the members the project calls. */
package com.inmobi.ads;

public class AdMetaInfo {
    private final double bid;
    private final org.json.JSONObject bidInfo;

    public AdMetaInfo(double bid, org.json.JSONObject bidInfo) {
        this.bid = bid;
        this.bidInfo = bidInfo;
    }

    public double getBid() {
        return bid;
    }

    public org.json.JSONObject getBidInfo() {
        return bidInfo;
    }

    public String getCreativeID() {
        return bidInfo.optString("creativeId", null);
    }
}
