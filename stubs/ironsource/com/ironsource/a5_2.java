/* Stand-in for the IronSource (LevelPlay) SDK: a5_2, with only the members the project calls. */
package com.ironsource;

public class a5_2 {
    public static void b(a5_2 task, com.ironsource.mediationsdk.impressionData.ImpressionDataListener listener, com.ironsource.mediationsdk.impressionData.ImpressionData data) {}
}
