/* Stand-in for the IronSource (LevelPlay) SDK: b_2, with only the members the project calls. */
package com.ironsource.lifecycle;

public class b_2 {
    public static void b(b_2 task) {}
    public static void e(b_2 task) {}
}
