/* Stand-in for the IronSource (LevelPlay) SDK: ru, with only the members the project calls. */
package com.ironsource;

public class ru {
    public static void k(ru task) {}
}
