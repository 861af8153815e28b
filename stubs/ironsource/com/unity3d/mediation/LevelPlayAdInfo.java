/* Stand-in for the IronSource (LevelPlay) SDK: LevelPlayAdInfo, what a loaded ad reports (revenue unknown). */
package com.unity3d.mediation;

public class LevelPlayAdInfo {
    private final String adUnitId;

    public LevelPlayAdInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdNetwork() {
        return "ironsource";
    }

    public String getInstanceId() {
        return adUnitId;
    }

    public String getCreativeId() {
        return adUnitId + "-creative";
    }

    /**
     * Always 0; the SDK reports revenue.
     */
    public double getRevenue() {
        return 0.0;
    }

    public String getPrecision() {
        return "UNDISCLOSED";
    }

    public String getEncryptedCPM() {
        return null;
    }
}
