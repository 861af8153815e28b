/* Stand-in for the IronSource (LevelPlay) SDK: tr, with only the members the project calls. */
package com.ironsource;

public class tr {
    public static void d(com.ironsource.ir task) {}
    public static void e(com.ironsource.or task) {}
}
