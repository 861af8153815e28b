/* Stand-in for the IronSource (LevelPlay) SDK: wi, with only the members the project calls. */
package com.ironsource;

public class wi {
    public static void f(wi task) {}
    public static void e(wi task) {}
}
