/* Stand-in for the IronSource (LevelPlay) SDK: m6_2, with only the members the project calls. */
package com.ironsource;

public class m6_2 {
    public static void d(m6_2 task) {}
    public static void f(m6_2 task) {}
}
