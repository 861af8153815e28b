/* Stand-in for the IronSource (LevelPlay) SDK: xl, with only the members the project calls. */
package com.ironsource;

public class xl {
}
