/* Stand-in for the IronSource (LevelPlay) SDK: ImpressionDataListener, with only the members the project calls. */
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData data);
}
