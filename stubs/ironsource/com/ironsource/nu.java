/* Stand-in for the IronSource (LevelPlay) SDK: nu, with only the members the project calls. */
package com.ironsource;

public class nu {
    public static void f(nu task) {}
    public static void c(nu self, String value) {}
}
