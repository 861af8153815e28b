/* Stand-in for the IronSource (LevelPlay) SDK: cl, with only the members the project calls. */
package com.ironsource;

import com.unity3d.mediation.rewarded.LevelPlayReward;

public class cl {
    public static void l(cl task) {}
    public static void y(cl task, android.app.Activity activity, String placement) {}
    public static void k(cl self, LevelPlayReward reward) {}
    public static void q(cl task) {}
}
