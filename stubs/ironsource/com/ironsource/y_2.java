/* Stand-in for the IronSource (LevelPlay) SDK: y_2, with only the members the project calls. */
package com.ironsource;

public class y_2 {
    public static void g(y_2 task) {}
    public static void h(y_2 task) {}
}
