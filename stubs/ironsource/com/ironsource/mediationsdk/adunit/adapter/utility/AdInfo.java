/* Stand-in for the IronSource (LevelPlay) SDK: AdInfo. Members the project calls only. */
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
