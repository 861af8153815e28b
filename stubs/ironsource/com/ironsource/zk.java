/* Stand-in for the IronSource (LevelPlay) SDK: zk, with only the members the project calls. */
package com.ironsource;

public class zk {
    public static void l(zk task) {}
    public static void o(zk task) {}
    public static void h(zk task) {}
}
