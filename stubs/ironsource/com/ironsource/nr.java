/* Stand-in for the IronSource (LevelPlay) SDK: nr, with only the members the project calls. */
package com.ironsource;

public class nr {
}
