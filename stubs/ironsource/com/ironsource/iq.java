/* Stand-in for the IronSource (LevelPlay) SDK: iq, with only the members the project calls. */
package com.ironsource;

public class iq {
    public static void g(iq task) {}
    public static void f(iq task) {}
}
