/* Stand-in for the IronSource (LevelPlay) SDK: Placement. Members the project calls only. */
package com.ironsource.mediationsdk.model;

public class Placement {
}
