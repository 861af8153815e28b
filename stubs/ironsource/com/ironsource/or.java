/* Stand-in for the IronSource (LevelPlay) SDK: or, with only the members the project calls. */
package com.ironsource;

public class or {
}
