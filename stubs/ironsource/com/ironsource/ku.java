/* Stand-in for the IronSource (LevelPlay) SDK: ku, with only the members the project calls. */
package com.ironsource;

public class ku {
    public static void b(ku task) {}
}
