/*
 * Stand-in for the IronSource (LevelPlay) SDK: AdInfo, what a loaded or shown ad reports. The
 * stand-in knows no prices: revenue is unknown (null) and its precision undisclosed.
 */
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    private final String adNetwork;
    private final String instanceId;

    public AdInfo(String adNetwork, String instanceId) {
        this.adNetwork = adNetwork;
        this.instanceId = instanceId;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getInstanceId() {
        return instanceId;
    }

    /**
     * Always null; the SDK reports revenue.
     */
    public Double getRevenue() {
        return null;
    }

    public String getPrecision() {
        return "UNDISCLOSED";
    }

    public String getEncryptedCPM() {
        return null;
    }
}
