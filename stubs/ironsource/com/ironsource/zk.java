/* Stand-in for the IronSource (LevelPlay) SDK: zk, with only the members the project calls. */
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdInfo;

public class zk {
    public static void l(zk task) {}
    public static void o(zk task) {}
    public static void g(zk self, LevelPlayAdInfo info) {}
    public static void h(zk task) {}
}
