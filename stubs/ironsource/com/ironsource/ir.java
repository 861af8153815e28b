/* Stand-in for the IronSource (LevelPlay) SDK: ir, with only the members the project calls. */
package com.ironsource;

public class ir {
}
