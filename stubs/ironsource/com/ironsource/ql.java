/* Stand-in for the IronSource (LevelPlay) SDK: ql, with only the members the project calls. */
package com.ironsource;

public class ql {
    public static void d(android.content.Context context, com.unity3d.mediation.LevelPlayInitRequest request, com.unity3d.mediation.LevelPlayInitListener listener) {}
}
