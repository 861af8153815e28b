/* Stand-in for an ironSource SDK internal class (obfuscated name com.ironsource.cl). */
package com.ironsource;

import com.unity3d.mediation.rewarded.LevelPlayReward;

public class cl {
    public static void k(cl self, LevelPlayReward reward) {
    }
}
