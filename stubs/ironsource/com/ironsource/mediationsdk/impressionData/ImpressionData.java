/* Stand-in for the IronSource (LevelPlay) SDK: ImpressionData, with only the members the project calls. */
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
}
