/* Stand-in for the IronSource (LevelPlay) SDK: ImpressionData, one shown ad's data (revenue undisclosed). */
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
    private final String adUnit;
    private final String adNetwork;
    private final String instanceId;
    private final String creativeId;

    public ImpressionData(String adUnit, String adNetwork, String instanceId, String creativeId) {
        this.adUnit = adUnit;
        this.adNetwork = adNetwork;
        this.instanceId = instanceId;
        this.creativeId = creativeId;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    /**
     * Always null here; the real ImpressionData reports the impression's revenue.
     */
    public Double getRevenue() {
        return null;
    }

    public String getPrecision() {
        return "UNDISCLOSED";
    }
}
